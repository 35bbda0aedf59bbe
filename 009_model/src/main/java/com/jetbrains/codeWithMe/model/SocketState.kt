/*
 * Listening is the only state a port's socket reports.
 */
package com.jetbrains.codeWithMe.model

enum class SocketState { LISTENING }
