/*
 * Holds one connection's settings as an immutable serializable record; host, user, kind and both
 * endpoints are required, while every other field defaults to null or false.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * The generated serializer lets input omit any defaulted field, but decoding fails when a required
 * field is absent.
 */
@Serializable
public data class ConnectionConfig(

    public val hostName: String,
    public val userName: String,
    public val kind: ConnectionType,
    public val token: String? = null,
    public val displayName: String? = null,
    public val primaryEndpoint: FeatureFlags,
    public val secondaryEndpoint: FeatureFlags,
    public val autoConnect: Boolean = false,
    public val extensions: List<FeatureFlags>? = null,
    public val fallback: FeatureFlags? = null,
    public val proxy: LaunchOptions? = null,
    public val flags: Set<Capability>? = null,
    public val enabled: Boolean? = null,
    public val version: String? = null,
    public val properties: Map<String, String>? = null,
    public val comment: String? = null,
    public val verbose: Boolean? = null
)
