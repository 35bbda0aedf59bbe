// Stand-in for the IntelliJ Platform's Logger: only the members this project calls; writes to standard error.
package com.intellij.openapi.diagnostic;

public final class Logger {
  private final String category;

  private Logger(String category) {
    this.category = category;
  }

  public static Logger getInstance(Class<?> type) {
    return new Logger(type.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public void debug(Throwable t) {
  }

  public void warn(String message, Throwable t) {
    System.err.println("WARN - " + category + " - " + message + ": " + t);
  }

  public void info(String message) {
    System.err.println("INFO - " + category + " - " + message);
  }

  public void error(String message) {
    System.err.println("ERROR - " + category + " - " + message);
  }

  public void error(Throwable t) {
    error(String.valueOf(t));
  }

  public void error(String message, Throwable t) {
    error(message + ": " + t);
  }
}
