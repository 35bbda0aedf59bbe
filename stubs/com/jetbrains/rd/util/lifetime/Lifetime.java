// Stand-in for the rd framework's Lifetime: only the members this project calls.
package com.jetbrains.rd.util.lifetime;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface Lifetime {
  /** The coroutine scope that lives as long as this lifetime. */
  CoroutineScope getCoroutineScope();

  /** Runs the action when the lifetime ends (when its scope's job completes). */
  default void onTermination(Runnable action) {
    Job job = getCoroutineScope().getCoroutineContext().get(Job.Key);
    if (job == null) return;
    job.invokeOnCompletion(cause -> {
      action.run();
      return kotlin.Unit.INSTANCE;
    });
  }
}
