// Stand-in for the IntelliJ Platform's JBFont (the UI fonts): only the members this project calls.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  /**
   * This is package-private here, while the platform's JBFont.label() is public.
   */
  static JBFont label() {
    return regular();
  }

  JBFont deriveSize(float delta) {
    return new JBFont(deriveFont(getSize2D() + delta));
  }

  public static JBFont regular() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  public static JBFont h1() {
    return regular().biggerOn(9).asBold();
  }

  public static JBFont medium() {
    return regular().biggerOn(-1);
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + JBUI.scale(1) * size));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }
}
