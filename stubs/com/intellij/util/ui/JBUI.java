// Stand-in for the IntelliJ Platform's JBUI (theme values): only the members this project calls.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.border.EmptyBorder;

public final class JBUI {
  public static int scale(int value) {
    return Math.round(com.intellij.ui.scale.JBUIScale.scale((float) value));
  }

  public static final class CurrentTheme {
    public static final class Validator {
      private static final Color WARNING_BACKGROUND = new Color(0xFFF6DE);

      public static Color warningBackgroundColor() { return WARNING_BACKGROUND; }
    }

    public static final class Tooltip {
      private static final Color BORDER = new Color(0xC9CCD6);

      public static Color borderColor() { return BORDER; }
    }
  }

  public static final class Borders {
    public static EmptyBorder empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }
  }
}
