// Stand-in for the IntelliJ Platform's InplaceRefactoring: only the members this project calls.
package com.intellij.refactoring.rename.inplace;

public final class InplaceRefactoring {
  private static volatile boolean showBalloonInHeadlessMode;

  private InplaceRefactoring() {
  }

  public static void setShowBalloonInHeadlessMode(boolean show) {
    showBalloonInHeadlessMode = show;
  }
}
