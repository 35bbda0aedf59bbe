// Stand-in for the IntelliJ Platform's RelativePoint (a point on a component): only the members this project calls.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;

public class RelativePoint {
  private final Component component;
  private final Point point;

  public RelativePoint(Component component, Point point) {
    this.component = component;
    this.point = point;
  }

  public Component getOriginalComponent() { return component; }

  public Point getOriginalPoint() { return point; }
}
