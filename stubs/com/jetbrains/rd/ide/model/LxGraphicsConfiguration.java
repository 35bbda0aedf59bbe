// Stand-in for the rd IDE model's Lux graphics configuration: the screen a panel shows on, and its bounds.
package com.jetbrains.rd.ide.model;

public record LxGraphicsConfiguration(String deviceId, LxRectangle bounds) {
}
