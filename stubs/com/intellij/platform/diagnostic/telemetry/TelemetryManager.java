// Stand-in for the IntelliJ Platform's TelemetryManager: only the members this project calls, over OpenTelemetry's global instance.
package com.intellij.platform.diagnostic.telemetry;

import io.opentelemetry.api.GlobalOpenTelemetry;
import io.opentelemetry.api.metrics.Meter;

public final class TelemetryManager {
  public static Meter getMeter(Scope scope) {
    return GlobalOpenTelemetry.getMeter(scope.name);
  }
}
