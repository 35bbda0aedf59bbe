// Stand-in for the IntelliJ Platform's ToolbarSettings: only the members this project calls.
package com.intellij.ide.ui;

public final class ToolbarSettings {
  private static final ToolbarSettings INSTANCE = new ToolbarSettings();

  private volatile boolean visible;

  public static ToolbarSettings getInstance() {
    return INSTANCE;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean value) {
    visible = value;
  }
}
