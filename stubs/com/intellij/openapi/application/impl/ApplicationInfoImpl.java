// Stand-in for the IntelliJ Platform's ApplicationInfoImpl: only the members this project calls.
package com.intellij.openapi.application.impl;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl SHADOW = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return SHADOW;
  }

  /** An early-access build is one started with -Didea.is.eap=true. */
  public boolean isEAP() {
    return Boolean.getBoolean("idea.is.eap");
  }
}
