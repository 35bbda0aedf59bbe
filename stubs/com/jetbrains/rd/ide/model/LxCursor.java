// Stand-in for the rd IDE model's Lux cursor: one of AWT's predefined cursor types.
package com.jetbrains.rd.ide.model;

public record LxCursor(int type) {
}
