// Stand-in for the IntelliJ Platform's AllIcons: only the icons this project uses, each a distinct empty icon.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  public static final class General {
    public static final Icon BalloonError = new ImageIcon();
    public static final Icon InspectionsOK = new ImageIcon();
    public static final Icon Information = new ImageIcon();
    public static final Icon ContextHelp = new ImageIcon();
  }
}
