// Stand-in for the rd IDE model's document id: only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdDocumentId(int id) {
}
