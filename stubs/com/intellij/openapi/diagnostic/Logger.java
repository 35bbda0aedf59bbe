// Stand-in for the IntelliJ Platform's Logger: only the members this project calls, over java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public class Logger {
  private final java.util.logging.Logger log;

  private Logger(String name) {
    log = java.util.logging.Logger.getLogger(name);
  }

  public static Logger getInstance(Class<?> type) {
    return new Logger(type.getName());
  }

  public static Logger getInstance(String name) {
    return new Logger(name);
  }

  public boolean isTraceEnabled() {
    return log.isLoggable(Level.FINEST);
  }

  public boolean isDebugEnabled() {
    return log.isLoggable(Level.FINE);
  }

  public void trace(String message) {
    log.finest(message);
  }

  public void trace(Throwable t) {
    log.log(Level.FINEST, String.valueOf(t), t);
  }

  public void debug(String message) {
    log.fine(message);
  }

  public void debug(String message, Throwable t) {
    log.log(Level.FINE, message, t);
  }

  public void debug(Throwable t) {
    log.log(Level.FINE, String.valueOf(t), t);
  }

  public void info(String message) {
    log.info(message);
  }

  public void info(String message, Throwable t) {
    log.log(Level.INFO, message, t);
  }

  public void warn(String message) {
    log.warning(message);
  }

  public void warn(Throwable t) {
    log.log(Level.WARNING, String.valueOf(t), t);
  }

  public void warn(String message, Throwable t) {
    log.log(Level.WARNING, message, t);
  }

  /**
   * This only logs at SEVERE, unlike the platform, where an error goes to the IDE's error
   * reporting or fails a test.
   */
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
