// Stand-in for the rd framework's LifetimeDefinition: a lifetime that is alive until terminated, then runs its termination actions.
package com.jetbrains.rd.util.lifetime;

import java.util.ArrayList;
import java.util.List;

public class LifetimeDefinition extends Lifetime {
  private final List<Runnable> terminationActions = new ArrayList<>();
  private boolean alive = true;

  @Override
  public synchronized boolean isAlive() { return alive; }

  public Lifetime getLifetime() { return this; }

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
  }
}
