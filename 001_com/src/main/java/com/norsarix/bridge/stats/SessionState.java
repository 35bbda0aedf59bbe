package com.norsarix.bridge.stats;

// A licence dialog session being logged: running, paused, or over.
class SessionState {
  final EventLogger logger;
  private final long started = System.currentTimeMillis();
  boolean paused;
  boolean over;

  SessionState(EventLogger logger) {
    this.logger = logger;
  }

  void pause(boolean ongoing) {
    paused = ongoing;
  }

  void stop() {
    over = true;
  }

  void end() {
    over = true;
  }

  void finish(char keyHigh, int keyMid, boolean clearAll, int keyLow) {
    over = true;
  }
}
