// Stand-in for the IntelliJ Platform's JBPopup: only the members this project calls.
package com.intellij.openapi.ui.popup;

public interface JBPopup {
  void cancel();
}
