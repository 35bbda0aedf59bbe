// Stand-in for the IntelliJ Platform's IdeDocumentHistoryImpl: counts the selection changes it is told of.
package com.intellij.openapi.fileEditor.impl;

import com.intellij.openapi.fileEditor.ex.IdeDocumentHistory;

import java.util.concurrent.atomic.AtomicInteger;

public class IdeDocumentHistoryImpl extends IdeDocumentHistory {
  private final AtomicInteger selectionChanges = new AtomicInteger();

  @Override
  public void onSelectionChanged() {
    selectionChanges.incrementAndGet();
  }
}
