// Stand-in for the IntelliJ Platform's Balloon (a pop-up hint): only the members this project calls.
package com.intellij.openapi.ui.popup;

import com.intellij.ui.awt.RelativePoint;

public interface Balloon {
  enum Position { below, above, atLeft, atRight }

  void show(RelativePoint target, Position position);
}
