// Stand-in for the IntelliJ Platform's SaveAndSyncHandler: only the members this project calls.
package com.intellij.ide;

public class SaveAndSyncHandler {
  /** What one save is asked to do. */
  public static final class SaveTask {
    public final boolean forceSavingAllSettings;

    public SaveTask(boolean forceSavingAllSettings) {
      this.forceSavingAllSettings = forceSavingAllSettings;
    }
  }
}
