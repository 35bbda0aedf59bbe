// Stand-in for the IntelliJ Platform's HttpConfigurable: only the members this project calls.
package com.intellij.util.net;

import javax.swing.JComponent;

public final class HttpConfigurable {
  // There is no proxy settings page here: nothing was changed.
  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}
