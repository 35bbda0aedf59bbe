// Stand-in for the IntelliJ Platform's EditorNotificationPanel: only the members this project calls (its Status).
package com.intellij.ui;

public class EditorNotificationPanel {
  public enum Status { Info, Success, Warning, Error, Promo }
}
