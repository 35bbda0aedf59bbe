// Stand-in for the IntelliJ Platform's Project: only the members this project calls.
package com.intellij.openapi.project;

public interface Project {
  <T> T getService(Class<T> serviceClass);

  <T> T getServiceIfCreated(Class<T> serviceClass);
}
