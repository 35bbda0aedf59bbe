// Stand-in for the IntelliJ Platform's AnimatedIcon: only the default (busy) icon, here an empty one.
package com.intellij.ui;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AnimatedIcon {
  public static final class Default {
    public static final Icon INSTANCE = new ImageIcon();
  }
}
