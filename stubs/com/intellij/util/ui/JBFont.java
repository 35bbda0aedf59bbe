// Stand-in for the IntelliJ Platform's JBFont: only the members this project calls. Sizes follow the label font.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  static JBFont label() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  public static JBFont medium() {
    return label().deriveSize(-1f);
  }

  JBFont deriveSize(float delta) {
    return new JBFont(deriveFont(getSize2D() + delta));
  }
}
