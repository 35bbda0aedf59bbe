// Stand-in for the IntelliJ Platform's BrowserUtil: only the members this project calls.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  public static void browse(String url) {
    if (url != null && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
      try {
        Desktop.getDesktop().browse(URI.create(url));
      } catch (java.io.IOException ignored) {
      }
    }
  }
}
