// Stand-in for the IntelliJ Platform's JBEmptyBorder: an empty border scaled with JBUI.scale.
package com.intellij.util.ui;

import java.awt.Insets;
import javax.swing.border.EmptyBorder;

public class JBEmptyBorder extends EmptyBorder {
  public JBEmptyBorder(int top, int left, int bottom, int right) {
    super(JBUI.scale(top), JBUI.scale(left), JBUI.scale(bottom), JBUI.scale(right));
  }

  public JBEmptyBorder(Insets insets) {
    super(insets);
  }
}
