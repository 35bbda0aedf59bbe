// Stand-in for the IntelliJ Platform's UISettings: only the members this project calls. No UI listens to the changes here.
package com.intellij.ide.ui;

public final class UISettings {
  private static final UISettings INSTANCE = new UISettings();

  private volatile boolean showMainToolbar;
  private volatile boolean showNavigationBar;
  private volatile boolean showNewMainToolbar;

  public static UISettings getInstance() {
    return INSTANCE;
  }

  public boolean isShowMainToolbar() {
    return showMainToolbar;
  }

  public void setShowMainToolbar(boolean value) {
    showMainToolbar = value;
  }

  public boolean isShowNavigationBar() {
    return showNavigationBar;
  }

  public void setShowNavigationBar(boolean value) {
    showNavigationBar = value;
  }

  public boolean getShowNewMainToolbar() {
    return showNewMainToolbar;
  }

  public void setShowNewMainToolbar(boolean value) {
    showNewMainToolbar = value;
  }

  public void fireUISettingsChanged() {
  }
}
