// Stand-in for the IntelliJ Platform's ApplicationListener: only the members this project calls.
package com.intellij.openapi.application;

public interface ApplicationListener {
  void writeActionStarted(Object action);
}
