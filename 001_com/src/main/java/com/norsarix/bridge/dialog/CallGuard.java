package com.norsarix.bridge.dialog;

// Runs statistics work once the application is ready; here it is ready from the start.
public final class CallGuard {
  public static void executeWhenReady(Runnable action, long key) {
    action.run();
  }
}
