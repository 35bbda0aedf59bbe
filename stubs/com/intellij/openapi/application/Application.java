// Stand-in for the IntelliJ Platform's Application: only the members this project calls.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

public class Application extends ComponentManager {
  public boolean isDisposed() { return false; }

  public void invokeLater(Runnable runnable) { javax.swing.SwingUtilities.invokeLater(runnable); }
}
