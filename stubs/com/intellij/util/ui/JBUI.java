// Stand-in for the IntelliJ Platform's JBUI (theme values): only the members this project calls.
package com.intellij.util.ui;

import java.awt.Color;

public final class JBUI {
  public static final class CurrentTheme {
    public static final class Tooltip {
      private static final Color BORDER = new Color(0xC9CCD6);

      public static Color borderColor() { return BORDER; }
    }
  }
}
