// Stand-in for the IntelliJ Platform's JBUI (theme values): only the members this project calls.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.border.EmptyBorder;

public final class JBUI {
  public static int scale(int value) {
    return Math.round(com.intellij.ui.scale.JBUIScale.scale((float) value));
  }

  public static final class CurrentTheme {
    public static final class Tooltip {
      private static final Color BORDER = new Color(0xC9CCD6);

      public static Color borderColor() { return BORDER; }
    }

    public static final class StatusBar {
      public static final class Widget {
        /** The names the status bar's widget borders are known by. */
        public static String borderName() { return "StatusBar.Widget.border"; }

        public static String iconBorderName() { return "StatusBar.Widget.iconBorder"; }
      }
    }
  }

  public static final class Borders {
    public static EmptyBorder empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }
  }
}
