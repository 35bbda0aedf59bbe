// Stand-in for the IntelliJ Platform's AllIcons: only the icons this project uses, each a distinct empty icon.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Each icon is an empty ImageIcon whose width and height read as -1, unlike the platform's icons,
 * which carry images.
 */
public final class AllIcons {
  public static final class General {
    public static final Icon BalloonError = new ImageIcon();
    public static final Icon InspectionsOK = new ImageIcon();
    public static final Icon Information = new ImageIcon();
    public static final Icon ArrowDown = new ImageIcon();
    public static final Icon ArrowRight = new ImageIcon();
    public static final Icon SuccessLogin = new ImageIcon();
    public static final Icon NotificationWarning = new ImageIcon();
    public static final Icon ContextHelp = new ImageIcon();
  }

  public static final class Actions {
    public static final Icon Back = new ImageIcon();
  }

  public static final class Ide {
    public static final Icon External_link_arrow = new ImageIcon();
  }

  public static final class Plugins {
    public static final Icon PluginLogo = new ImageIcon();
    public static final Icon Disabled = new ImageIcon();
  }
}
