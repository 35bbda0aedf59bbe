// Stand-in for the IntelliJ Platform's GeneralSettings: only the members this project calls.
package com.intellij.ide;

import com.intellij.openapi.application.ApplicationManager;

public class GeneralSettings {
  private final boolean syncOnFrameActivation = true;

  public static GeneralSettings getInstance() { return ApplicationManager.getApplication().getService(GeneralSettings.class); }

  public boolean isSyncOnFrameActivation() { return syncOnFrameActivation; }

}
