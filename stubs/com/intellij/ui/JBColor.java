// Stand-in for the IntelliJ Platform's JBColor: only the members this project calls. A colour with a light and a dark
// variant; this stand-in always paints the light one.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  private final Color dark;

  public JBColor(int rgb, int darkRgb) {
    this(new Color(rgb, true), new Color(darkRgb, true));
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
    this.dark = dark;
  }

  /** The colour the look and feel names by the key, or the default where it names none. */
  public static JBColor namedColor(String propertyName, Color defaultColor) {
    Color color = UIManager.getColor(propertyName);
    if (color == null) color = defaultColor;
    return color instanceof JBColor ? (JBColor) color : new JBColor(color, color);
  }
}
