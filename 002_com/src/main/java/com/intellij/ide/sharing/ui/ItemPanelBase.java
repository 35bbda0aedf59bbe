package com.intellij.ide.sharing.ui;

import com.intellij.ide.sharing.wizard.StepKind;
import javax.swing.JPanel;

/** The panel of one wizard step, showing the given item. */
abstract class ItemPanelBase<T> extends JPanel {
  private final StepKind kind;
  private final T item;

  ItemPanelBase(StepKind kind, char keyHigh, T item, int keyMid, int keyLow) {
    this.kind = kind;
    this.item = item;
  }

  /** Called when the step comes into view. */
  abstract void onShown(long key);
}
