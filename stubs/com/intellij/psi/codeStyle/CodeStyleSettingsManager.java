// Stand-in for the IntelliJ Platform's CodeStyleSettingsManager: a project's code style, and who hears of its changes.
package com.intellij.psi.codeStyle;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CodeStyleSettingsManager {
  private final Project project;
  private final CodeStyleSettings currentSettings = new CodeStyleSettings();
  private final List<CodeStyleSettingsListener> listeners = new CopyOnWriteArrayList<>();

  public CodeStyleSettingsManager(Project project) { this.project = project; }

  public static CodeStyleSettingsManager getInstance(Project project) { return project.getService(CodeStyleSettingsManager.class); }

  public CodeStyleSettings getCurrentSettings() { return currentSettings; }

  public void addListener(CodeStyleSettingsListener listener) { listeners.add(listener); }

  public void removeListener(CodeStyleSettingsListener listener) { listeners.remove(listener); }

  /** Tells the listeners the settings changed, for the given file or (null) for every file. */
  public void notifyCodeStyleSettingsChanged(VirtualFile file) {
    CodeStyleSettingsChangeEvent event = new CodeStyleSettingsChangeEvent(project, file);
    listeners.forEach(l -> l.codeStyleSettingsChanged(event));
  }
}
