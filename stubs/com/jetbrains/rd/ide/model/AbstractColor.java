// Stand-in for the rd IDE model's AbstractColor (a colour as a client paints it: a theme colour or a fixed one).
package com.jetbrains.rd.ide.model;

public interface AbstractColor {
}
