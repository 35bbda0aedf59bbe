// Stand-in for the rd IDE model's Lux point.
package com.jetbrains.rd.ide.model;

public record LxPoint(int x, int y) {
}
