// Stand-in for the IntelliJ Platform's JBUI (theme values): only the members this project calls.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.border.EmptyBorder;

/**
 * The theme colours and sizes here are fixed, light-theme values, whereas the platform's
 * JBUI.CurrentTheme reads them from the look and feel by name, so a dark or custom theme changes
 * them there but not in this stub.
 */
public final class JBUI {
  public static int scale(int value) {
    return Math.round(com.intellij.ui.scale.JBUIScale.scale((float) value));
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insetsTop(int top) {
    return new JBInsets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return new JBInsets(0, 0, bottom, 0);
  }

  public static JBInsets emptyInsets() {
    return JBInsets.emptyInsets();
  }

  public static JBInsets insets(int topBottom, int leftRight) {
    return new JBInsets(topBottom, leftRight, topBottom, leftRight);
  }

  public static final class Panels {
    public static com.intellij.util.ui.components.BorderLayoutPanel simplePanel() {
      return new com.intellij.util.ui.components.BorderLayoutPanel();
    }
  }

  public static final class CurrentTheme {
    public static final class Popup {
      public static final class Selection {
        public static final java.util.function.Supplier<Integer> ARC = () -> scale(8);
        public static final java.util.function.Supplier<Integer> LEFT_RIGHT_INSET = () -> 12;
      }
    }

    public static final class Validator {
      private static final Color WARNING_BACKGROUND = new Color(0xFFF6DE);

      public static Color warningBackgroundColor() { return WARNING_BACKGROUND; }
    }

    public static final class Tooltip {
      private static final Color BORDER = new Color(0xC9CCD6);

      public static Color borderColor() { return BORDER; }
    }

    public static final class LicenseDialog {
      public static final class LicenseList {
        private static final Color ID = new Color(0x818594);
        private static final Color DETAILS = new Color(0x6C707E);
        private static final Color SEPARATOR = new Color(0xEBECF0);

        public static Color getLicenseIdColor() { return ID; }

        public static Color getLicenseDetailsColor() { return DETAILS; }

        public static Color getSeparatorColor() { return SEPARATOR; }
      }

      public static final class LicenseServer {
        private static final Color SEPARATOR = new Color(0xEBECF0);

        public static Color getSeparatorColor() { return SEPARATOR; }
      }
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

    public static JBEmptyBorder empty(int offset) {
      return empty(offset, offset, offset, offset);
    }

    public static JBEmptyBorder empty(int vertical, int horizontal) {
      return new JBEmptyBorder(vertical, horizontal, vertical, horizontal);
    }

    public static JBEmptyBorder empty(int top, int left, int bottom, int right) {
      return new JBEmptyBorder(top, left, bottom, right);
    }

    public static JBEmptyBorder empty(java.awt.Insets insets) {
      return new JBEmptyBorder(insets);
    }

    // A border whose insets are read afresh on each layout.
    public static javax.swing.border.Border empty(JBInsets insets) {
      return new javax.swing.border.AbstractBorder() {
        @Override
        public java.awt.Insets getBorderInsets(java.awt.Component c) {
          return insets.unscaled();
        }
      };
    }

    public static JBEmptyBorder emptyTop(int top) {
      return new JBEmptyBorder(top, 0, 0, 0);
    }

    public static JBEmptyBorder emptyRight(int offset) {
      return empty(0, 0, 0, offset);
    }

    public static javax.swing.border.Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
    }

    // A line of the colour along the sides given by thickness.
    public static javax.swing.border.Border customLine(Color color, int top, int left, int bottom, int right) {
      // Line thicknesses go to MatteBorder as given and unscaled, unlike the platform's
      // customLine, which draws its line from scaled insets.
      return new javax.swing.border.MatteBorder(top, left, bottom, right, color);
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
