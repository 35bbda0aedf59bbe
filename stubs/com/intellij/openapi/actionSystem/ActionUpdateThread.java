// Stand-in for the IntelliJ Platform's ActionUpdateThread: only the members this project calls.
package com.intellij.openapi.actionSystem;

public enum ActionUpdateThread { BGT, EDT }
