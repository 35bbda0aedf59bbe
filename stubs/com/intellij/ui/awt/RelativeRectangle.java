// Stand-in for the IntelliJ Platform's RelativeRectangle (a component's bounds, convertible to another component's coordinates).
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class RelativeRectangle {
  private final JComponent component;

  public RelativeRectangle(JComponent component) {
    this.component = component;
  }

  public Rectangle getRectangleOn(Component target) {
    return SwingUtilities.convertRectangle(component, new Rectangle(component.getSize()), target);
  }
}
