// Stand-in for the rd IDE model's RdSaveAllRequest (a client asks the host to save all documents).
package com.jetbrains.rd.ide.model;

public class RdSaveAllRequest extends RdRequest {
}
