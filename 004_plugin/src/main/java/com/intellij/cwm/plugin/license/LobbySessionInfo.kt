package com.intellij.cwm.plugin.license

import com.intellij.cwm.plugin.common.client.ClientHolder

// A session as published to a lobby server: its id there and the client that reports to the server.
class LobbySessionInfo(val sessionId: String, val clientHolder: ClientHolder?)
