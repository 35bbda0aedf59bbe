// Stand-in for the IntelliJ Platform's StartupUtil: only the members this project calls.
package com.intellij.platform.ide.bootstrap;

import kotlinx.coroutines.CompletableDeferred;

public final class StartupUtil {
  // set while the IDE's first start runs; no IDE starts here
  public static volatile CompletableDeferred<Object> isInitialStart;
}
