// Stand-in for the IntelliJ Platform's StartupUiUtil: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public final class StartupUiUtil {
  public static Font getLabelFont() {
    Font font = UIManager.getFont("Label.font");
    return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13);
  }
}
