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
}
