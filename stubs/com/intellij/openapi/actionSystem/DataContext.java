// Stand-in for the IntelliJ Platform's DataContext: data an action's event carries, by id.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
