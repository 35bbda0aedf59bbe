// Stand-in for the IntelliJ Platform's Module: a module of a project, kept in the folder of its module file.
package com.intellij.openapi.module;

public record Module(String moduleFilePath) {
  public String getModuleFilePath() { return moduleFilePath; }
}
