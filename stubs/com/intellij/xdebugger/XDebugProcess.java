// Stand-in for the IntelliJ Platform's XDebugProcess (one debugging session's process): only the members this project calls.
package com.intellij.xdebugger;

public abstract class XDebugProcess {
}
