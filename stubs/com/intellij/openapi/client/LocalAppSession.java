// Stand-in for the IntelliJ Platform's local ClientAppSession: the session of the client this process itself runs for.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.components.ComponentManager;
import com.jetbrains.rd.util.reactive.Property;
import java.util.List;

public class LocalAppSession extends ComponentManager implements ClientAppSession {
  /** Whether the client's protocol connection is up. */
  public final Property<Boolean> connected = new Property<>(false);

  @Override
  public ClientId getClientId() { return ClientId.Companion.getLocalId(); }

  @Override
  public boolean isLocal() { return true; }

  @Override
  public boolean isController() { return false; }

  @Override
  public boolean isDisposed() { return false; }

  @Override
  public List<ClientProjectSession> getProjectSessions() { return List.of(); }
}
