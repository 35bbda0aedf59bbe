// Stand-in for the IntelliJ Platform's DataContext: only the members this project calls.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
