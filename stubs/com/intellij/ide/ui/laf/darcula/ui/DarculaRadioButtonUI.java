// Stand-in for the IntelliJ Platform's DarculaRadioButtonUI: only the members this project calls.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.AbstractButton;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class DarculaRadioButtonUI extends MetalRadioButtonUI {
  // Where the button's text is painted: after the circle and the gap.
  public Rectangle getTextRect(AbstractButton button) {
    int x = button.getInsets().left + getDefaultIcon().getIconWidth() + button.getIconTextGap();
    return new Rectangle(x, 0, Math.max(0, button.getWidth() - x), button.getHeight());
  }
}
