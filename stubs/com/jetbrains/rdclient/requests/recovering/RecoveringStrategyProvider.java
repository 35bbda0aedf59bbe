// Stand-in for the rd thin client's RecoveringStrategyProvider: only the members this project calls.
package com.jetbrains.rdclient.requests.recovering;

import com.intellij.openapi.client.ClientAppSession;
import com.intellij.openapi.extensions.ExtensionPointName;

public interface RecoveringStrategyProvider {
  /** The providers plugin.xml registers; a frontend session takes its strategy from the first. */
  ExtensionPointName<RecoveringStrategyProvider> EP_NAME = ExtensionPointName.create("com.jetbrains.rdclient.recoveringStrategyProvider");

  RecoveringStrategy createRecoveringStrategy(ClientAppSession session);
}
