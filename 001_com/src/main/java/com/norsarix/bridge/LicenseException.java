package com.norsarix.bridge;

// A licence operation failed; the user message, when there is one, is shown as it is.
public class LicenseException extends Exception {
  private final String userMessage;

  public LicenseException(String message) {
    super(message);
    this.userMessage = message;
  }

  public String getUserMessage() {
    return userMessage;
  }
}
