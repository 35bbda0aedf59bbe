// Stand-in for the IntelliJ Platform's ShowingContainer: a hidden panel that holds components shown elsewhere (to a client).
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ShowingContainer {
  private static final ShowingContainer instance = new ShowingContainer();
  private final JPanel panel = new JPanel(null);

  public static ShowingContainer getInstance(Project project) { return instance; }

  public void add(JComponent component) { panel.add(component); }

  public void remove(JComponent component) { panel.remove(component); }
}
