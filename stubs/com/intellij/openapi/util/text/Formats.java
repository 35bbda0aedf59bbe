// Stand-in for the IntelliJ Platform's Formats: only the members this project calls.
package com.intellij.openapi.util.text;

import java.time.Duration;

public final class Formats {
  public static String formatDuration(Duration duration) {
    long ms = duration.toMillis();
    return ms % 1000 == 0 ? ms / 1000 + " s" : ms + " ms";
  }
}
