// Stand-in for the IntelliJ Platform's ToolWindow: only the members this project calls.
package com.intellij.openapi.wm;

import com.intellij.ui.content.ContentManager;

public interface ToolWindow {
  String getId();

  /** The content manager, or null while the tool window's content is not created yet. */
  ContentManager getContentManagerIfCreated();
}
