// Stand-in for the IntelliJ Platform's JBColor (a colour with a light and a dark variant): only the members this
// project calls. The light theme is in use here.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final JBColor PINK = new JBColor(Color.pink, new Color(255, 95, 89));
  public static final JBColor MAGENTA = new JBColor(Color.MAGENTA, Color.MAGENTA);
  public static final JBColor gray = new JBColor(Color.gray, Color.gray);

  private final Color dark;

  public JBColor(int rgb, int darkRgb) {
    this(new Color(rgb, true), new Color(darkRgb, true));
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
    this.dark = dark;
  }

  // The theme's colour of that name, else the default.
  public static JBColor namedColor(String name, Color defaultColor) {
    Color color = name == null ? null : UIManager.getColor(name);
    Color chosen = color != null ? color : defaultColor;
    return chosen instanceof JBColor ? (JBColor) chosen : new JBColor(chosen, chosen);
  }

  public static Color background() {
    Color color = UIManager.getColor("Panel.background");
    return color != null ? color : Color.white;
  }

  public static Color border() {
    return namedColor("Borders.color", new Color(0xD3D5DB));
  }
}
