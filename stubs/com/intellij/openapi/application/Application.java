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
  private final Map<com.intellij.openapi.util.Key<?>, Object> userData = new java.util.concurrent.ConcurrentHashMap<>();
  private final com.intellij.util.messages.MessageBus messageBus = new com.intellij.util.messages.MessageBus();

  public Application(Map<String, String> services) {
    super(services);
  }

  public <T> void putUserData(com.intellij.openapi.util.Key<T> key, T value) {
    if (value == null) userData.remove(key); else userData.put(key, value);
  }

  @SuppressWarnings("unchecked")
  public <T> T getUserData(com.intellij.openapi.util.Key<T> key) { return (T)userData.get(key); }

  public com.intellij.util.messages.MessageBus getMessageBus() { return messageBus; }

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

  /** Runs the runnable on the event thread and waits for it (at once when already there). */
  public void invokeAndWait(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      javax.swing.SwingUtilities.invokeAndWait(runnable);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }
}
