package com.norsarix.bridge.task;

import com.intellij.ui.components.JBBox;

// The row of sign-in provider buttons.
final class ProviderBox extends JBBox {
  ProviderBox(int axis) {
    super(axis);
    setOpaque(false);
  }
}
