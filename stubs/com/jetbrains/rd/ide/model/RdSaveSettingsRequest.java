// Stand-in for the rd IDE model's RdSaveSettingsRequest (a client asks the host to save its settings).
package com.jetbrains.rd.ide.model;

public class RdSaveSettingsRequest extends RdRequest {
  public final boolean forceSavingAllSettings;
  public final boolean forceExecuteImmediately;

  public RdSaveSettingsRequest(boolean forceSavingAllSettings, boolean forceExecuteImmediately) {
    this.forceSavingAllSettings = forceSavingAllSettings;
    this.forceExecuteImmediately = forceExecuteImmediately;
  }
}
