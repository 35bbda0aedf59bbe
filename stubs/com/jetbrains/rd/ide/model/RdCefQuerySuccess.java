// Stand-in for the rd IDE model's RdCefQuerySuccess: only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdCefQuerySuccess(String response) implements RdCefQueryResponse {
}
