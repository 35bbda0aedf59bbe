// Stand-in for the IntelliJ Platform's XValue (a value shown by the debugger): only the members this project calls.
package com.intellij.xdebugger.frame;

public abstract class XValue {
}
