// Stand-in for the rd IDE model's Lux size.
package com.jetbrains.rd.ide.model;

public record LxDimension(int width, int height) {
}
