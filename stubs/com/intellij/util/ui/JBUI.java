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
      public static final class LicenseServer {
        private static final Color SEPARATOR = new Color(0xEBECF0);

        public static Color getSeparatorColor() { return SEPARATOR; }
      }
    }
  }

  public static final class Borders {
    public static EmptyBorder empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }

    public static EmptyBorder empty(int offset) {
      return empty(offset, offset, offset, offset);
    }

    public static EmptyBorder empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static EmptyBorder empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(scale(top), scale(left), scale(bottom), scale(right));
    }
  }
}
