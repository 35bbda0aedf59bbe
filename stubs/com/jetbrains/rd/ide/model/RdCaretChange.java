// Stand-in for the rd IDE model's caret state of an editor: only the members this project calls.
package com.jetbrains.rd.ide.model;

public record RdCaretChange(TextControlId textControlId, int offset) {
}
