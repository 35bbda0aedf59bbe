// Stand-in for the IntelliJ Platform's Pointer (a handle to an object that may be gone later): only the members this project calls.
package com.intellij.model;

public interface Pointer<T> {
  T dereference();
}
