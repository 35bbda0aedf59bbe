package com.jetbrains.codeWithMe.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// What a session tells the lobby server as guests come and go (sent as JSON).

/** How a guest is connected. */
@Serializable
enum class Transport { WsRelay, TurnRelayQuic, Peer2PeerQuic, DirectTcp, Unknown }

/** A user or client as the lobby server knows it. */
@Serializable
data class Identity(val value: String)

@Serializable
data class SessionInitialData(val sessionId: String, val sessionToken: String, val transport: Transport, val connectionClientId: String,
                              val connectedClient: Identity?, val connectedUser: Identity?)

@Serializable
data class SessionCloseData(val sessionId: String, val sessionToken: String, val transport: Transport, val connectionTimeMs: Long,
                            val disconnectReason: String, val connectionClientId: String,
                            val disconnectedClient: Identity?, val disconnectedUser: Identity?)

@Serializable
data class ConnectFallbackData(val transport: Transport, val connectionClientId: String)

@Serializable
data class DisconnectFallbackData(val transport: Transport, val connectionTimeMs: Long, val disconnectReason: String, val connectionClientId: String)

@Serializable
data class ReauthData(val sessionId: String, val sessionToken: String)

// Requests and answers the code passes through without reading: the server's JSON as it is.
typealias PostRequestData = JsonObject
typealias PostResponseData = JsonObject
typealias GetRequestData = JsonObject
typealias GetResponseData = JsonObject
typealias OneTimeTokenResponse = JsonObject
