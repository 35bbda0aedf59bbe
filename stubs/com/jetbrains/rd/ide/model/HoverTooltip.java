// Stand-in for the rd IDE model's HoverTooltip: the tooltip the host computed for a place in an editor.
package com.jetbrains.rd.ide.model;

public record HoverTooltip(String html) {
}
