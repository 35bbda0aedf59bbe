// Stand-in for the rd IDE model's RdCefQueryResponse: the answer to a page's query.
package com.jetbrains.rd.ide.model;

public interface RdCefQueryResponse {
}
