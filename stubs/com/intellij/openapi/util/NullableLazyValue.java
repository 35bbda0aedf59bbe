// Stand-in for the IntelliJ Platform's NullableLazyValue: only the members this project calls.
package com.intellij.openapi.util;

public abstract class NullableLazyValue<T> {
  private boolean computed;
  private T value;

  protected abstract T compute();

  public T getValue() {
    if (!computed) {
      value = compute();
      computed = true;
    }
    return value;
  }
}
