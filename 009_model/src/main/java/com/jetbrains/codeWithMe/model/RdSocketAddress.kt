/*
 * Host and port of a socket address, compared by value.
 */
package com.jetbrains.codeWithMe.model

data class RdSocketAddress(val host: String, val port: Int)
