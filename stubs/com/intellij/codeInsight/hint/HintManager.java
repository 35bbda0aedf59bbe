// Stand-in for the IntelliJ Platform's HintManager: only the members this project calls (no hints are shown here).
package com.intellij.codeInsight.hint;

public final class HintManager {
  private static final HintManager instance = new HintManager();

  public static HintManager getInstance() { return instance; }

  public void hideAllHints() {}
}
