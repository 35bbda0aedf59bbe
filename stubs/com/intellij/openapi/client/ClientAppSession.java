// Stand-in for the IntelliJ Platform's ClientAppSession (one connected client, local or remote): only the members this project calls.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;

import java.util.List;

public interface ClientAppSession extends ClientSession {
  ClientId getClientId();

  boolean isLocal();

  default boolean isRemote() { return !isLocal(); }

  /** The local session is the one of the IDE's owner. */
  default boolean isOwner() { return isLocal(); }

  /** How the client is shown to people: its id here. */
  default String getName() { return getClientId().getValue(); }

  boolean isController();

  boolean isDisposed();

  List<ClientProjectSession> getProjectSessions();

  <T> T getService(Class<T> serviceClass);
}
