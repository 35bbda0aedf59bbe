// Stand-in for the IntelliJ Platform's AppUIUtil: only the members this project calls.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  // The application's icon at the given size; the host ships no logo here, so a plain square of that size.
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    int scaled = Math.round(size * context.getScale());
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.darkGray);
        g.fillRoundRect(x, y, scaled, scaled, scaled / 4, scaled / 4);
      }

      @Override
      public int getIconWidth() { return scaled; }

      @Override
      public int getIconHeight() { return scaled; }
    };
  }
}
