// Stand-in for the IntelliJ Platform's Update (a task of a MergingUpdateQueue, merged with those of equal identity).
package com.intellij.util.ui.update;

public abstract class Update implements Runnable {
  private final Object identity;

  public Update(Object identity) { this.identity = identity; }

  public Object getIdentity() { return identity; }

  /** Whether this update, while waiting, makes [update] needless. */
  public boolean canEat(Update update) { return false; }
}
