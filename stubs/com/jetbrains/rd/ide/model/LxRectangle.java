// Stand-in for the rd IDE model's Lux rectangle.
package com.jetbrains.rd.ide.model;

public record LxRectangle(int x, int y, int width, int height) {
}
