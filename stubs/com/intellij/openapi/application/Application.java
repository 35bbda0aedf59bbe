// Stand-in for the IntelliJ Platform's Application: the application-level service container and UI queue.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import java.awt.GraphicsEnvironment;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class Application extends ComponentManager {
  public Application(Map<String, String> services) {
    super(services);
  }

  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }

  public boolean isInternal() {
    return Boolean.getBoolean("idea.is.internal");
  }

  public void invokeLater(Runnable runnable, ModalityState state) {
    EDTKt.getEDT(Dispatchers.INSTANCE).dispatch(EmptyCoroutineContext.INSTANCE, runnable);
  }
}
