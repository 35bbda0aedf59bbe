// Stand-in for the IntelliJ Platform's SaveAndSyncHandlerListener: only the members this project calls.
package com.intellij.ide;

public interface SaveAndSyncHandlerListener {
  default void beforeRefresh() {
  }

  default void beforeSave(SaveAndSyncHandler.SaveTask task, boolean forceExecuteImmediately) {
  }
}
