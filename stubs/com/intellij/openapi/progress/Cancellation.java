// Stand-in for the IntelliJ Platform's Cancellation: only the members this project calls.
package com.intellij.openapi.progress;

public final class Cancellation {
  private static final ThreadLocal<Integer> nonCancelable = ThreadLocal.withInitial(() -> 0);

  private Cancellation() {}

  /** Whether the running code is inside a section that must not be cancelled. */
  public static boolean isInNonCancelableSection() { return nonCancelable.get() > 0; }

  /** Marks the running code as not to be cancelled until the returned token is closed. */
  public static AutoCloseable withNonCancelableSection() {
    nonCancelable.set(nonCancelable.get() + 1);
    return () -> nonCancelable.set(nonCancelable.get() - 1);
  }

  /** Runs the action as a section that must not be cancelled. */
  public static <T> T executeInNonCancelableSection(java.util.function.Supplier<T> action) {
    nonCancelable.set(nonCancelable.get() + 1);
    try {
      return action.get();
    }
    finally {
      nonCancelable.set(nonCancelable.get() - 1);
    }
  }
}
