package com.intellij.ide.J.S.H;

import com.intellij.ui.components.JBPanel;

/** A panel of the licence dialog driven by a controller. */
abstract class B<T> extends JBPanel<B<T>> {
  final T controller;

  B(T controller, char keyHigh, int keyMiddle, int keyLow) {
    this.controller = controller;
  }

  abstract void I(long key);
}
