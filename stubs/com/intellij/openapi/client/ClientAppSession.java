// Stand-in for the IntelliJ Platform's ClientAppSession: the session of one client (local or remote) in the application.
package com.intellij.openapi.client;

import com.jetbrains.rd.util.reactive.Property;

public class ClientAppSession {
  /** Whether the client's protocol connection is up. */
  public final Property<Boolean> connected = new Property<>(false);
}
