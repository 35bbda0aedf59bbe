// Stand-in for the IntelliJ Platform's ClientSessionsUtil: only the members this project calls.
package com.intellij.openapi.client;

import com.intellij.openapi.application.Application;

public final class ClientSessionsUtil {
  private ClientSessionsUtil() {
  }

  /** The current client's session: the application-level ClientAppSession service. */
  public static ClientAppSession getCurrentSession(Application application) {
    return application.getService(ClientAppSession.class);
  }
}
