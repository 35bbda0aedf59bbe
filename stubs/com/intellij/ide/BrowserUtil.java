// Stand-in for the IntelliJ Platform's BrowserUtil: only the members this project calls, over java.awt.Desktop.
package com.intellij.ide;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public final class BrowserUtil {
  public static void browse(String url) {
    if (url == null || !Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) return;
    try {
      Desktop.getDesktop().browse(URI.create(url));
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
