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

    public static final class LicenseDialog {
      public static final class LicenseList {
        private static final Color ID = new Color(0x818594);
        private static final Color DETAILS = new Color(0x6C707E);

        public static Color getLicenseIdColor() { return ID; }

        public static Color getLicenseDetailsColor() { return DETAILS; }
      }
    }
  }

  public static final class Borders {
    public static EmptyBorder empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }

    public static EmptyBorder empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static EmptyBorder empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(scale(top), scale(left), scale(bottom), scale(right));
    }
  }

  public static final class Fonts {
    public static JBFont label() {
      return JBFont.label();
    }

    public static JBFont smallFont() {
      return JBFont.label().deriveSize(-2f);
    }
  }
}
