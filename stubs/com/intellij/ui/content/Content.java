// Stand-in for the IntelliJ Platform's Content (a tab of a tool window): only the members this project calls.
package com.intellij.ui.content;

public class Content extends com.intellij.openapi.util.UserDataHolderBase {
  private final String displayName;

  public Content(String displayName) { this.displayName = displayName; }

  public String getDisplayName() { return displayName; }
}
