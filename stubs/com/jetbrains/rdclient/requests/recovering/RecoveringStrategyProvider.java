// Stand-in for the rd thin client's RecoveringStrategyProvider: only the members this project calls.
package com.jetbrains.rdclient.requests.recovering;

import com.intellij.openapi.client.ClientAppSession;

public interface RecoveringStrategyProvider {
  RecoveringStrategy createRecoveringStrategy(ClientAppSession session);
}
