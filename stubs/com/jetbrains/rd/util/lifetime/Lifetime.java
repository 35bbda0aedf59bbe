// Stand-in for the rd framework's Lifetime: only the members this project calls.
package com.jetbrains.rd.util.lifetime;

public abstract class Lifetime {
  public abstract boolean isAlive();
}
