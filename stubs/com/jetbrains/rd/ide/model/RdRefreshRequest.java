// Stand-in for the rd IDE model's RdRefreshRequest (a client asks the host to reload files from disk).
package com.jetbrains.rd.ide.model;

public class RdRefreshRequest {
}
