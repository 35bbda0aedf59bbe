// Stand-in for the rd IDE model's text attributes of a presentation fragment: a style (SimpleTextAttributes' flags) and a colour.
package com.jetbrains.rd.ide.model;

public record RdTextAttributes(int style, RdColor fgColor) {
}
