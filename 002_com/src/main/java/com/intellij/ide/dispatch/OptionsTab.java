package com.intellij.ide.dispatch;

/** The value a {@link ReflectiveModelProxy} holds under a key. */
final class OptionsTab<T> {
  private final T value;

  OptionsTab(T value) {
    this.value = value;
  }

  T getValue() {
    return value;
  }
}
