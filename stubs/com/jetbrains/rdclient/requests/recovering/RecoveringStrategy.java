// Stand-in for the rd thin client's RecoveringStrategy: how a client session recovers after its requests were lost.
package com.jetbrains.rdclient.requests.recovering;

public interface RecoveringStrategy {
}
