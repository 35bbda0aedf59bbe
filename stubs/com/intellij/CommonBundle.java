// Stand-in for the IntelliJ Platform's CommonBundle: only the members this project calls.
package com.intellij;

public final class CommonBundle {
  public static String getOkButtonText() { return "OK"; }

  public static String getCancelButtonText() { return "Cancel"; }

  public static String getApplyButtonText() { return "Apply"; }
}
