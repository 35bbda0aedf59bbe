// Stand-in for the IntelliJ Platform's ProjectCloseListener topic: only the members this project implements.
package com.intellij.openapi.project;

public interface ProjectCloseListener {
  default void projectClosingBeforeSave(Project project) {
  }
}
