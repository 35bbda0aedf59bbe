// Stand-in for the IntelliJ Platform's PathManager: only the members this project calls.
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  private PathManager() {
  }

  /** The IDE's config folder: -Didea.config.path, else ~/.config/CodeWithMeHost. */
  public static Path getConfigDir() {
    String path = System.getProperty("idea.config.path");
    return path != null ? Path.of(path) : Path.of(System.getProperty("user.home"), ".config", "CodeWithMeHost");
  }

  /** The IDE's log folder: -Didea.log.path, else ~/.cache/CodeWithMeHost/log. */
  public static String getLogPath() {
    String path = System.getProperty("idea.log.path");
    return path != null ? path : Path.of(System.getProperty("user.home"), ".cache", "CodeWithMeHost", "log").toString();
  }

  /** The IDE's system folder: -Didea.system.path, else ~/.cache/CodeWithMeHost/system. */
  public static String getSystemPath() {
    String path = System.getProperty("idea.system.path");
    return path != null ? path : Path.of(System.getProperty("user.home"), ".cache", "CodeWithMeHost", "system").toString();
  }
}
