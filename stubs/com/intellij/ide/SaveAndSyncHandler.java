// Stand-in for the IntelliJ Platform's SaveAndSyncHandler: counts the refreshes of the files from disk asked for.
package com.intellij.ide;

import com.intellij.openapi.application.ApplicationManager;

import java.util.concurrent.atomic.AtomicInteger;

public class SaveAndSyncHandler {
  private final AtomicInteger scheduledRefreshes = new AtomicInteger();

  public static SaveAndSyncHandler getInstance() { return ApplicationManager.getApplication().getService(SaveAndSyncHandler.class); }

  public void scheduleRefresh() { scheduledRefreshes.incrementAndGet(); }

  public int getScheduledRefreshes() { return scheduledRefreshes.get(); }
}
