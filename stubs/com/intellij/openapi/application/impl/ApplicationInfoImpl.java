// Stand-in for the IntelliJ Platform's ApplicationInfoImpl: only the members this project calls.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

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

  // the build date, in milliseconds since 1970, the launcher sets
  @Override
  public Calendar getMajorReleaseBuildDate() {
    Calendar date = Calendar.getInstance();
    date.setTimeInMillis(Long.getLong("idea.build.date", 0L));
    return date;
  }

  @Override
  public boolean isEAP() {
    return Boolean.getBoolean("idea.is.eap");
  }
}
