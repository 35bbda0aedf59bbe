// Stand-in for the IntelliJ Platform's RunDashboardComponentWrapper: only the members this project calls.
package com.intellij.platform.execution.dashboard;

import com.intellij.openapi.util.Key;

public final class RunDashboardComponentWrapper {
  // The id of the dashboard content a process handler belongs to.
  public static final Key<String> CONTENT_ID_KEY = Key.create("RunDashboardContentId");
}
