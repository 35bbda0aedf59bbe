// Stand-in for the IntelliJ Platform's CodeStyleSettings: indent options by file extension, with defaults for the rest.
package com.intellij.psi.codeStyle;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CodeStyleSettings {
  private final CommonCodeStyleSettings.IndentOptions defaults = new CommonCodeStyleSettings.IndentOptions();
  private final Map<String, CommonCodeStyleSettings.IndentOptions> byExtension = new ConcurrentHashMap<>();

  public CommonCodeStyleSettings.IndentOptions getIndentOptions(String extension) {
    return byExtension.computeIfAbsent(extension, e -> new CommonCodeStyleSettings.IndentOptions());
  }

  /**
   * Ignores project, range and providers, unlike IntelliJ; a dotless path like /x/Makefile is its
   * own key.
   */
  public CommonCodeStyleSettings.IndentOptions getIndentOptionsByFile(Project project, VirtualFile file, Object formatRange,
                                                                       boolean ignoreDocOptions, Object providerProcessor) {
    String path = file.getPath();
    String extension = path.substring(path.lastIndexOf('.') + 1);
    return byExtension.getOrDefault(extension, defaults);
  }
}
