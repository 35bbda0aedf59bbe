// Stand-in for the rd IDE model's SessionRequest: a request about an offset of a text control.
package com.jetbrains.rd.ide.model;

public record SessionRequest(TextControlId textControlId, int offset) {
}
