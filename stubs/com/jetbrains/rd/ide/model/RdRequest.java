// Stand-in for the rd IDE model's RdRequest (a request a client sends the host).
package com.jetbrains.rd.ide.model;

public class RdRequest {
}
