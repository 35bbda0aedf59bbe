// Stand-in for the rd IDE model's presentation fragment: a text with its attributes.
package com.jetbrains.rd.ide.model;

public record RdTextChunk(String text, RdTextAttributes attributes) {
}
