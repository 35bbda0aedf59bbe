package com.jetbrains.codeWithMe.certpath;

// Thrown when no certificate path to a trusted anchor can be built or checked.
public class CertPathException extends Exception {
  public CertPathException(String message) {
    super(message);
  }

  public CertPathException(String message, Throwable cause) {
    super(message, cause);
  }
}
