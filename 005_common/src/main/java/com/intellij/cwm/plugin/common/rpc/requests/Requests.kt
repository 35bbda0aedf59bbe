/*
 * Wraps each lobby server call in its own Request subclass, so callers pass typed data and never
 * build a body themselves; each constructor serializes eagerly with the default Json, so data that
 * cannot be encoded fails when the request is created, not when it is sent.
 */
package com.intellij.cwm.plugin.common.rpc.requests

import com.intellij.cwm.plugin.common.rpc.Request
import com.jetbrains.codeWithMe.model.ConnectFallbackData
import com.jetbrains.codeWithMe.model.DisconnectFallbackData
import com.jetbrains.codeWithMe.model.GetRequestData
import com.jetbrains.codeWithMe.model.PostRequestData
import com.jetbrains.codeWithMe.model.ReauthData
import com.jetbrains.codeWithMe.model.SessionCloseData
import com.jetbrains.codeWithMe.model.SessionInitialData
import java.net.URI
import kotlinx.serialization.json.Json

// The lobby server's requests, each at the path its name gives, with its data as the JSON body.
class ConnectRequest(server: URI, data: SessionInitialData) : Request(server, "connect", Json.encodeToString(data))

/**
 * The fallback calls take their own data types, not SessionInitialData or SessionCloseData.
 */
class ConnectFallbackRequest(server: URI, data: ConnectFallbackData) : Request(server, "connectFallback", Json.encodeToString(data))

class DisconnectRequest(server: URI, data: SessionCloseData) : Request(server, "disconnect", Json.encodeToString(data))

class DisconnectFallbackRequest(server: URI, data: DisconnectFallbackData) : Request(server, "disconnectFallback", Json.encodeToString(data))

class PostRequest(server: URI, data: PostRequestData) : Request(server, "post", Json.encodeToString(data))

class GetRequest(server: URI, data: GetRequestData) : Request(server, "get", Json.encodeToString(data))

class LoginRequest(server: URI, data: ReauthData) : Request(server, "login", Json.encodeToString(data))

/**
 * The token is encoded as a JSON string literal, so the body for abc is "abc", quotes included,
 * with any special characters escaped.
 */
class OneTimeTokenRequest(server: URI, token: String) : Request(server, "oneTimeToken", Json.encodeToString(token))
