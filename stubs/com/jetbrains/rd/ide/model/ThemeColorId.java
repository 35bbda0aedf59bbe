// Stand-in for the rd IDE model's ThemeColorId: a colour the client takes from its own theme.
package com.jetbrains.rd.ide.model;

public record ThemeColorId(ColorId colorId) implements AbstractColor {
}
