// Stand-in for the IntelliJ Platform's Application: the application-level service container, UI queue and write actions.
package com.intellij.openapi.application;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;
import java.awt.GraphicsEnvironment;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class Application extends ComponentManager {
  private final List<ApplicationListener> listeners = new CopyOnWriteArrayList<>();

  public Application(Map<String, String> services) {
    super(services);
  }

  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }

  public boolean isInternal() {
    return Boolean.getBoolean("idea.is.internal");
  }

  public boolean isDisposed() { return false; }

  public void invokeLater(Runnable runnable, ModalityState state) {
    EDTKt.getEDT(Dispatchers.INSTANCE).dispatch(EmptyCoroutineContext.INSTANCE, runnable);
  }

  public void invokeLater(Runnable runnable) { javax.swing.SwingUtilities.invokeLater(runnable); }

  /** The listener hears of write actions until the given parent is disposed; here, for good. */
  public void addApplicationListener(ApplicationListener listener, Disposable parent) { listeners.add(listener); }

  public synchronized void runWriteAction(Runnable action) {
    listeners.forEach(l -> l.writeActionStarted(action));
    action.run();
  }
}
