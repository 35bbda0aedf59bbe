// Stand-in for the rd thin client's FrontendAsyncRequestExecutor: one a client session; sends each request's model
// to the backend without waiting, in order. Here the backend end is the queue of sent models it takes them from.
package com.jetbrains.rdclient.requests;

import com.intellij.openapi.client.ClientAppSession;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class FrontendAsyncRequestExecutor {
  private static final Map<ClientAppSession, FrontendAsyncRequestExecutor> executors = new ConcurrentHashMap<>();

  /** The models sent, oldest first, for the backend to take. */
  public final BlockingQueue<Object> sent = new LinkedBlockingQueue<>();

  public static FrontendAsyncRequestExecutor getInstance(ClientAppSession session) {
    return executors.computeIfAbsent(session, s -> new FrontendAsyncRequestExecutor());
  }

  public void submitRequest(FrontendSimpleRequest<?, ?> request) {
    sent.add(request.createModel());
  }
}
