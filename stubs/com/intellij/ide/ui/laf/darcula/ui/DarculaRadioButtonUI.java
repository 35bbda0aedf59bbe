// Stand-in for the IntelliJ Platform's DarculaRadioButtonUI: only the members this project calls.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class DarculaRadioButtonUI extends MetalRadioButtonUI {
  /** Where the button's text is laid out, past its icon. */
  public Rectangle getTextRect(AbstractButton button) {
    Rectangle view = new Rectangle(button.getSize());
    Rectangle icon = new Rectangle();
    Rectangle text = new Rectangle();
    SwingUtilities.layoutCompoundLabel(button, button.getFontMetrics(button.getFont()), button.getText(), getDefaultIcon(),
                                       button.getVerticalAlignment(), button.getHorizontalAlignment(),
                                       button.getVerticalTextPosition(), button.getHorizontalTextPosition(), view, icon,
                                       text, button.getIconTextGap());
    return text;
  }
}
