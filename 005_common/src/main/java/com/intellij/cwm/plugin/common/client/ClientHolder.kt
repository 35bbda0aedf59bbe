package com.intellij.cwm.plugin.common.client

import com.intellij.cwm.plugin.common.lobby.SessionClient

// What a session published to a lobby server holds: the client it reports to the server through.
class ClientHolder(val sessionClient: SessionClient?)
