/*
 * Holds a required key and five optional strings, each null unless given.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input take their null defaults.
 */
@Serializable
data class ConnectionInfo(
    val key: String,
    val value: String? = null,
    val label: String? = null,
    val hint: String? = null,
    val icon: String? = null,
    val tooltip: String? = null,
)
