// Stand-in for the IntelliJ Platform's ApplicationInfoImpl: only the members this project calls.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl SHADOW = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return SHADOW;
  }

  /** An early-access build is one started with -Didea.is.eap=true. */
  @Override
  public boolean isEAP() {
    return Boolean.getBoolean("idea.is.eap");
  }

  // The IDE's name, version and build date (milliseconds since 1970) come from the system properties the launcher sets.
  @Override
  public String getFullApplicationName() {
    return System.getProperty("idea.full.application.name");
  }

  @Override
  public String getVersionName() {
    return System.getProperty("idea.version.name");
  }

  // The product's subscription form, and whether its tips mailing is offered, come from -Didea.subscription.form.id and
  // -Didea.subscription.tips.available.
  @Override
  public String getSubscriptionFormId() {
    return System.getProperty("idea.subscription.form.id");
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return Boolean.getBoolean("idea.subscription.tips.available");
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    Calendar date = Calendar.getInstance();
    date.setTimeInMillis(Long.getLong("idea.build.date", 0L));
    return date;
  }

  /** The build's own date, from the same launcher property. */
  public Calendar getBuildTime() {
    Calendar date = Calendar.getInstance();
    date.setTimeInMillis(Long.getLong("idea.build.date", 0L));
    return date;
  }
}
