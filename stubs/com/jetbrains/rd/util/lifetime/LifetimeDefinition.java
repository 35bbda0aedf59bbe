// Stand-in for the rd framework's LifetimeDefinition: a lifetime that is alive until terminated, then runs its termination actions.
package com.jetbrains.rd.util.lifetime;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public class LifetimeDefinition extends Lifetime {
  private final List<Runnable> terminationActions = new ArrayList<>();
  private boolean alive = true;
  private final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

  @Override
  public synchronized boolean isAlive() { return alive; }

  public Lifetime getLifetime() { return this; }

  /** Cancelled when this lifetime terminates. */
  @Override
  public CoroutineScope getCoroutineScope() { return coroutineScope; }

  public void onTermination(Runnable action) {
    synchronized (this) {
      if (alive) {
        terminationActions.add(action);
        return;
      }
    }
    action.run();
  }

  public void terminate() {
    List<Runnable> actions;
    synchronized (this) {
      if (!alive) return;
      alive = false;
      actions = new ArrayList<>(terminationActions);
    }
    for (int i = actions.size() - 1; i >= 0; i--) actions.get(i).run();
    CoroutineScopeKt.cancel(coroutineScope, null);
  }
}
