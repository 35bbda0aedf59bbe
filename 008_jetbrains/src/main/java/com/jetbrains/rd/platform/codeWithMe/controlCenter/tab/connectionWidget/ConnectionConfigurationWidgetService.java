package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget;

import com.intellij.openapi.application.ApplicationManager;

/** Whether the connection configuration widget's settings are in force, and whether the widget is offered at all. */
public class ConnectionConfigurationWidgetService {
  private volatile boolean enabled;

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  /** The widget is an internal tool: offered only in internal mode. */
  public boolean isAvailable() { return ApplicationManager.getApplication().isInternal(); }
}
