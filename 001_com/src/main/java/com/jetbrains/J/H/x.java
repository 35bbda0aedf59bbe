package com.jetbrains.J.H;

// The licence server could not be asked or gave no usable answer.
public class x extends Exception {
  public x(String message) {
    super(message);
  }
}
