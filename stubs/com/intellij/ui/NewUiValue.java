// Stand-in for the IntelliJ Platform's NewUiValue: whether the new UI is on, as stored and as overridden for a session.
package com.intellij.ui;

public final class NewUiValue {
  private static Boolean override;

  private NewUiValue() {
  }

  public static boolean isEnabled() {
    return override != null ? override : !"false".equals(System.getProperty("ide.experimental.ui"));
  }

  public static void overrideNewUiForOneRemDevSession(boolean newUi) {
    override = newUi;
  }

  /** Writes the current value where the next start reads it (here: the ide.experimental.ui property). */
  public static void setNewUiInStartupProtocol() {
    System.setProperty("ide.experimental.ui", Boolean.toString(isEnabled()));
  }
}
