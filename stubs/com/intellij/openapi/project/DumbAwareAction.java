// Stand-in for the IntelliJ Platform's DumbAwareAction: only the members this project calls.
package com.intellij.openapi.project;

import com.intellij.openapi.actionSystem.AnAction;

public abstract class DumbAwareAction extends AnAction implements DumbAware {
  protected DumbAwareAction(String text) {
    super(text);
  }
}
