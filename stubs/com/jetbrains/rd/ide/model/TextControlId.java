// Stand-in for the rd IDE model's TextControlId (an editor of a document): only the members this project calls.
package com.jetbrains.rd.ide.model;

public record TextControlId(RdDocumentId documentId, int editorId) {
}
