// Stand-in for the IntelliJ Platform's RunContentDescriptor (what a run shows in its tab): only the members this project calls.
package com.intellij.execution.ui;

import com.intellij.execution.process.ProcessHandler;
import com.intellij.openapi.util.Key;

public class RunContentDescriptor {
  public static final Key<RunContentDescriptor> DESCRIPTOR_KEY = Key.create("Descriptor");

  private final ProcessHandler processHandler;

  public RunContentDescriptor(ProcessHandler processHandler) { this.processHandler = processHandler; }

  public ProcessHandler getProcessHandler() { return processHandler; }
}
