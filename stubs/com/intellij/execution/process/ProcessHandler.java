// Stand-in for the IntelliJ Platform's ProcessHandler (a running process of a run): only the members this project calls.
package com.intellij.execution.process;

import com.intellij.openapi.util.UserDataHolderBase;

public abstract class ProcessHandler extends UserDataHolderBase {
}
