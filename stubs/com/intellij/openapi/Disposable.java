// Stand-in for the IntelliJ Platform's Disposable: only the members this project calls.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
