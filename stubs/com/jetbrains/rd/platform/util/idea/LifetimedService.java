// Stand-in for the rd platform's LifetimedService (a service owning a lifetime): only the members this project calls.
package com.jetbrains.rd.platform.util.idea;

import com.intellij.openapi.Disposable;
import com.jetbrains.rd.util.lifetime.Lifetime;
import com.jetbrains.rd.util.lifetime.LifetimeDefinition;

/** Its lifetime ends when the service is disposed. */
public abstract class LifetimedService implements Disposable {
  private final LifetimeDefinition serviceLifetime = new LifetimeDefinition();

  public Lifetime getServiceLifetime() { return serviceLifetime; }

  @Override
  public void dispose() { serviceLifetime.terminate(); }
}
