// Stand-in for the IntelliJ Platform's JBSwingUtilities: only the members this project calls. No global graphics
// transformers are registered here, so a component paints through the graphics it was given.
package com.intellij.util.ui;

import java.awt.Graphics;
import javax.swing.JComponent;

public final class JBSwingUtilities {
  public static Graphics runGlobalCGTransform(JComponent component, Graphics graphics) {
    return graphics;
  }
}
