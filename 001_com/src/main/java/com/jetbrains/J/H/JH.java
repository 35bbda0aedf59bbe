package com.jetbrains.J.H;

// Holds one value (a certificate, or licence data) between the licence checker's reflective calls.
public class JH<T> {
  private final T value;

  public JH(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }
}
