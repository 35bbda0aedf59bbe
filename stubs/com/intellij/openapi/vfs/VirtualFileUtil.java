// Stand-in for the IntelliJ Platform's VirtualFileUtil: only the members this project calls.
package com.intellij.openapi.vfs;

public final class VirtualFileUtil {
  /** Files above this size (the IDE's default, 20 MB) are not loaded into editors. */
  private static final long MAX_LOADED_SIZE = 20_000L * 1024;

  private VirtualFileUtil() {}

  public static boolean isTooLarge(VirtualFile file) {
    return file.getLength() > MAX_LOADED_SIZE;
  }
}
