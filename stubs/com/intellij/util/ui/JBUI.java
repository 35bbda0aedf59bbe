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

        private static final Color SEPARATOR = new Color(0xEBECF0);

        public static Color getSeparatorColor() { return SEPARATOR; }
      }
    }
  }

  public static final class Borders {
    public static EmptyBorder empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }

    public static JBEmptyBorder empty(int top, int left, int bottom, int right) {
      return new JBEmptyBorder(top, left, bottom, right);
    }

    public static JBEmptyBorder empty(int vertical, int horizontal) {
      return new JBEmptyBorder(vertical, horizontal, vertical, horizontal);
    }

    public static JBEmptyBorder empty(java.awt.Insets insets) {
      return new JBEmptyBorder(insets);
    }

    public static JBEmptyBorder emptyTop(int top) {
      return new JBEmptyBorder(top, 0, 0, 0);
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
