package com.jetbrains.thinclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategy

// The thin client's recovery: what the backend holds is taken as the truth for the session.
class TrustBackendRecoveringStrategy(val session: ClientAppSession) : RecoveringStrategy
