// Stand-in for the rd framework's LifetimeDefinition: a lifetime that is alive until terminated.
package com.jetbrains.rd.util.lifetime;

public class LifetimeDefinition extends Lifetime {
  private volatile boolean alive = true;

  @Override
  public boolean isAlive() { return alive; }

  public void terminate() { alive = false; }
}
