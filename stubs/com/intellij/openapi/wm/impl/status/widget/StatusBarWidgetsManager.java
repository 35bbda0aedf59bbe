// Stand-in for the IntelliJ Platform's StatusBarWidgetsManager: only the members this project calls.
package com.intellij.openapi.wm.impl.status.widget;

import java.util.ArrayList;
import java.util.List;

public class StatusBarWidgetsManager {
  /** The widget factories asked to refresh, in order. */
  public final List<Class<?>> updated = new ArrayList<>();

  public void updateWidget(Class<?> factoryClass) {
    updated.add(factoryClass);
  }
}
