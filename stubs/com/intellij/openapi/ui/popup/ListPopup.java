// Stand-in for the IntelliJ Platform's ListPopup: only the members this project calls.
package com.intellij.openapi.ui.popup;

import com.intellij.ui.awt.RelativePoint;

public interface ListPopup {
  void show(RelativePoint point);
}
