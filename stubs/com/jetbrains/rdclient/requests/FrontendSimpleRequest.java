// Stand-in for the rd thin client's FrontendSimpleRequest: a request to the backend, sent as the rd model it creates.
package com.jetbrains.rdclient.requests;

public abstract class FrontendSimpleRequest<M, R> {
  public abstract M createModel();

  public abstract String debugDescription();
}
