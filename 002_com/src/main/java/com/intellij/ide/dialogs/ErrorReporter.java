package com.intellij.ide.dialogs;

import com.intellij.ide.remote.FeatureFlags;

/** Reports the remote facade's errors under its feature flags. */
public class ErrorReporter {
  private final FeatureFlags flags;

  public ErrorReporter(char keyHigh, int keyMid, FeatureFlags flags, int keyLow) {
    this.flags = flags;
  }
}
