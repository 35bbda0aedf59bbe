// Stand-in for the IntelliJ Platform's Logger: only the members this project calls.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public final class Logger {
  private final java.util.logging.Logger log;

  private Logger(String name) {
    this.log = java.util.logging.Logger.getLogger(name);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> cl) {
    return new Logger(cl.getName());
  }

  public void debug(Throwable t) {
    log.log(Level.FINE, "", t);
  }

  public void info(String message) {
    log.info(message);
  }

  public void warn(String message, Throwable t) {
    log.log(Level.WARNING, message, t);
  }

  public void error(String message) {
    log.severe(message);
  }

  public void error(Throwable t) {
    log.log(Level.SEVERE, String.valueOf(t), t);
  }

  public void error(String message, Throwable t) {
    log.log(Level.SEVERE, message, t);
  }
}
