/*
 * Checks that the link has every part it needs, then builds a registry holding only that link's
 * socket endpoint and connects through it. Every failed check throws IllegalArgumentException
 * before any network work starts.
 */
package com.jetbrains.rd.platform.codeWithMe.join.session

import com.jetbrains.rd.platform.codeWithMe.session.SocketEndpoint
import com.jetbrains.rd.platform.codeWithMe.session.TransportInfo
import com.jetbrains.rd.platform.codeWithMe.session.TransportRegistry
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress
import java.net.URI

// Joins the session a join link names: tcp://host:port?fp=fingerprint#token (the host's endpoint, its certificate's
// fingerprint, then the session token).
class SessionJoiner(private val lifetime: Lifetime) {
  suspend fun join(link: String): TransportInfo {
    val uri = URI(link)
    require(uri.scheme == "tcp" && uri.host != null && uri.port > 0) { "Not a join link: $link" }
    val token = uri.fragment
    require(!token.isNullOrEmpty()) { "The join link carries no session token: $link" }
    // A query without the "fp=" prefix is kept whole as the fingerprint.
    val fingerprint = uri.query?.removePrefix("fp=")
    require(!fingerprint.isNullOrEmpty()) { "The join link carries no certificate fingerprint: $link" }
    log.info("Joining the session at ${uri.host}:${uri.port}")
    val registry = TransportRegistry(lifetime)
    registry.addCreator(SocketEndpoint(InetSocketAddress(uri.host, uri.port), token, fingerprint))
    return registry.connect(lifetime)
  }
}
