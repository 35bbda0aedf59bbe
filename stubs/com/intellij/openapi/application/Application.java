// Stand-in for the IntelliJ Platform's Application: only the members this project calls.
package com.intellij.openapi.application;

import java.util.concurrent.Future;

public interface Application {
  Future<?> executeOnPooledThread(Runnable action);
}
