package com.intellij.ide.sharing.ui;

/** What a wizard step panel does when the user goes on from it. */
interface ItemPanelActions {
  void commit(long key);
}
