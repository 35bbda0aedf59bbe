// Stand-in for the IntelliJ Platform's ApplicationInfoImpl: only the members this project calls.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl SHADOW = new ApplicationInfoImpl();

  // The IDE's name and version come from the system properties the launcher sets.
  public static ApplicationInfoEx getShadowInstance() {
    return SHADOW;
  }

  @Override
  public String getFullApplicationName() {
    return System.getProperty("idea.full.application.name");
  }

  @Override
  public String getVersionName() {
    return System.getProperty("idea.version.name");
  }
}
