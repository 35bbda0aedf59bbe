/*
 * Converts between Java socket addresses and the model's RdSocketAddress, renders a port state as
 * text, and puts all of a connection's signals on one scheduler.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding.utils

import com.jetbrains.codeWithMe.model.RdConnection
import com.jetbrains.codeWithMe.model.RdPortState
import com.jetbrains.codeWithMe.model.RdSocketAddress
import com.jetbrains.rd.util.reactive.IScheduler
import java.net.InetSocketAddress

fun RdPortState.readable(): String = "$socketState ${socketAddress?.host}:${socketAddress?.port}" + (error?.let { " ($it)" } ?: "")

// A connection's traffic and shutdowns are handled in order on the given scheduler.
fun RdConnection.setScheduler(scheduler: IScheduler) {
  listOf(toServerSocket, toDestinationSocket).forEach { it.scheduler = scheduler }
  listOf(acceptedConnectionSocketInputShutdown, acceptedConnectionSocketOutputShutdown,
         destinationSocketInputShutdown, destinationSocketOutputShutdown, ready).forEach { it.scheduler = scheduler }
}

/**
 * hostAddress gives the literal IP, so the address must be resolved, because an unresolved one has
 * a null address.
 */
fun InetSocketAddress.toRdSocketAddress(): RdSocketAddress = RdSocketAddress(address.hostAddress, port)

/**
 * Building the InetSocketAddress resolves the host name.
 */
fun RdSocketAddress.toSocketAddress(): InetSocketAddress = InetSocketAddress(host, port)
