// Stand-in for the rd IDE model's RdCefQuery (a page's JavaScript query, sent by the client showing it).
package com.jetbrains.rd.ide.model;

public record RdCefQuery(RdCefFrame frame, long queryId, String request, boolean persistent) {
}
