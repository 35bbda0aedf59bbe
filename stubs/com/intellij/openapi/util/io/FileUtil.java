// Stand-in for the IntelliJ Platform's FileUtil: only the members this project calls.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;

public final class FileUtil {
  public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws IOException {
    File file = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix);
    if (deleteOnExit) file.deleteOnExit();
    return file;
  }

  /** The name with the characters a file name can't hold replaced by '_'. */
  public static String sanitizeFileName(String name) { return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_"); }

  /** Deletes the file, or the directory with all it holds; true when nothing is left there. */
  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) for (File child : children) delete(child);
    return file.delete() || !file.exists();
  }
}
