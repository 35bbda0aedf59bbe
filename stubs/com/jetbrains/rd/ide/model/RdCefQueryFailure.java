// Stand-in for the rd IDE model's RdCefQueryFailure: only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdCefQueryFailure(int errorCode, String errorMessage) implements RdCefQueryResponse {
}
