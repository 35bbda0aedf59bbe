// Stand-in for the IntelliJ Platform's ValidationInfo: why a dialog's input is not accepted.
package com.intellij.openapi.ui;

public class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }
}
