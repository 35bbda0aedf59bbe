// Stand-in for the IntelliJ Platform's LifecycleUsageTriggerCollector: counts the IDE starts it is told of.
package com.intellij.featureStatistics.fusCollectors;

import java.util.concurrent.atomic.AtomicInteger;

public final class LifecycleUsageTriggerCollector {
  private static final AtomicInteger ideStarts = new AtomicInteger();

  private LifecycleUsageTriggerCollector() {
  }

  public static void onIdeStart() {
    ideStarts.incrementAndGet();
  }

  public static int getIdeStarts() {
    return ideStarts.get();
  }
}
