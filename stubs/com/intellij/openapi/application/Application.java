// Stand-in for the IntelliJ Platform's Application: only the members this project calls.
package com.intellij.openapi.application;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Application extends ComponentManager {
  private final List<ApplicationListener> listeners = new CopyOnWriteArrayList<>();

  public boolean isDisposed() { return false; }

  public void invokeLater(Runnable runnable) { javax.swing.SwingUtilities.invokeLater(runnable); }

  /** The listener hears of write actions until the given parent is disposed; here, for good. */
  public void addApplicationListener(ApplicationListener listener, Disposable parent) { listeners.add(listener); }

  public synchronized void runWriteAction(Runnable action) {
    listeners.forEach(l -> l.writeActionStarted(action));
    action.run();
  }
}
