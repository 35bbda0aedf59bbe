// Stand-in for the IntelliJ Platform's JBColor: only the colours this project uses.
package com.intellij.ui;

import java.awt.Color;

public final class JBColor {
  public static final Color MAGENTA = Color.MAGENTA;
}
