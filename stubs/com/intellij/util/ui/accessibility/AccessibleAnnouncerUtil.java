// Stand-in for the IntelliJ Platform's AccessibleAnnouncerUtil (screen-reader announcements): only the members this
// project calls. No screen reader is attached here, so announcing is not available.
package com.intellij.util.ui.accessibility;

import java.awt.Component;

public final class AccessibleAnnouncerUtil {
  private AccessibleAnnouncerUtil() {
  }

  public static boolean isAnnouncingAvailable() {
    return false;
  }

  public static void announce(Component component, String message, boolean interrupt) {
  }
}
