// Stand-in for the IntelliJ Platform's AbstractTestProxy: only the members this project calls.
package com.intellij.execution.testframework;

import com.intellij.openapi.actionSystem.DataKey;

public abstract class AbstractTestProxy {
  public static final DataKey<AbstractTestProxy> DATA_KEY = DataKey.create("testProxy");
}
