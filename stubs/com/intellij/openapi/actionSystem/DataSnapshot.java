// Stand-in for the IntelliJ Platform's DataSnapshot: the values already known when a data provider is asked.
package com.intellij.openapi.actionSystem;

public interface DataSnapshot {
  <T> T get(DataKey<T> key);
}
