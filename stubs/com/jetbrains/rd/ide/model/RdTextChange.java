// Stand-in for the rd IDE model's text change of a document: only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdTextChange(RdDocumentId documentId, int startOffset, String old, String text) {
}
