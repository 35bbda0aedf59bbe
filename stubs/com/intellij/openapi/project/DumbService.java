// Stand-in for the IntelliJ Platform's DumbService: only the members this project calls.
package com.intellij.openapi.project;

public final class DumbService {
  private static final DumbService instance = new DumbService();

  private DumbService() {}

  /** No indexes are built here, so a project is never in dumb mode. */
  public static DumbService getInstance(Project project) { return instance; }

  public boolean isDumb() { return false; }

  /** Whether the object may run now: always outside dumb mode, else only when dumb-aware. */
  public boolean isUsableInCurrentContext(Object o) { return !isDumb() || isDumbAware(o); }

  /** Whether the object works while indexes are being built: it says so by being DumbAware. */
  public static boolean isDumbAware(Object o) {
    return o instanceof DumbAware;
  }
}
