// Stand-in for the IntelliJ Platform's ApplicationNamesInfo: only the members this project calls.
package com.intellij.openapi.application;

public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  // the product name the launcher sets
  public String getFullProductName() {
    return System.getProperty("idea.full.product.name");
  }

  // the product name in lower case
  public String getLowercaseProductName() {
    String name = getFullProductName();
    return name == null ? null : name.toLowerCase(java.util.Locale.ROOT);
  }
}
