// Stand-in for the IntelliJ Platform's JBCheckBox: only the members this project calls.
package com.intellij.ui.components;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class JBCheckBox extends JCheckBox {
  public JBCheckBox(String text) {
    super(text);
  }

  // An icon shown with the text (beside the box, which keeps its own icon).
  public void setTextIcon(Icon icon) {
    setIcon(null);
    putClientProperty("textIcon", icon);
  }
}
