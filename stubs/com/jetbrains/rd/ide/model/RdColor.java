// Stand-in for the rd IDE model's RdColor: a fixed colour, as ARGB.
package com.jetbrains.rd.ide.model;

public record RdColor(int argb) implements AbstractColor {
}
