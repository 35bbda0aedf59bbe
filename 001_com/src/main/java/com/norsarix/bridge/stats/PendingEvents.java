package com.norsarix.bridge.stats;

// Events are handed on as they are logged (see CallGuard), so none wait to be flushed.
final class PendingEvents {
  static void flush() {
  }
}
