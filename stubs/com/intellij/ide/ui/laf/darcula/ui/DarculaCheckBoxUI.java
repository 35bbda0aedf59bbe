// Stand-in for the IntelliJ Platform's DarculaCheckBoxUI: only the members this project calls.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.AbstractButton;
import javax.swing.plaf.metal.MetalCheckBoxUI;

public class DarculaCheckBoxUI extends MetalCheckBoxUI {
  // Where the button's text is painted: after the box and the gap.
  public Rectangle getTextRect(AbstractButton button) {
    int x = button.getInsets().left + getDefaultIcon().getIconWidth() + button.getIconTextGap();
    return new Rectangle(x, 0, Math.max(0, button.getWidth() - x), button.getHeight());
  }
}
