/*
 * Writes session events to the IDE log as single info lines: following users through the user
 * circle, initial connections, guests joining and leaving, and reconnections. Each method builds
 * its line from its arguments alone and keeps no state, so calls may come in any order.
 */
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.codeWithMe.model.RdUserModel

// The usage events of a Code With Me session's life.
object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    /**
     * Start and stop differ only in the text; both name the user by clientIdValue.
     */
    fun onCircleLeftClickStart(user: RdUserModel) = log.info("circle left click, start following ${user.userId.clientIdValue}")

    fun onCircleLeftClickStop(user: RdUserModel) = log.info("circle left click, stop following ${user.userId.clientIdValue}")

    fun onCircleRightClick(user: RdUserModel) = log.info("circle right click on ${user.userId.clientIdValue}")

    fun onInitialConnectionSucceeded(isUnattended: Boolean, clientId: ClientId) =
      log.info("initial connection succeeded: $clientId, unattended=$isUnattended")

    fun onInitialConnectionFailed(isUnattended: Boolean, clientId: ClientId) =
      log.info("initial connection failed: $clientId, unattended=$isUnattended")

    /**
     * transport is printed by its toString, and guests is the count passed in.
     */
    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, guests: Int, permissions: String, transport: Any, isUnattended: Boolean) =
      log.info("guest connected to $sessionId: $clientId, guests=$guests, permissions=$permissions, transport=$transport, unattended=$isUnattended")

    /**
     * minutes is printed as given, e.g. 12 gives "after 12 min".
     */
    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guests: Int, minutes: Int) =
      log.info("guest disconnected from $sessionId: $clientId, guests=$guests, after $minutes min")

    /**
     * The two pings print as one pair, e.g. 20 and 35 give "ping 20/35 ms".
     */
    fun onReconnectionSucceeded(isUnattended: Boolean, isThinClient: Boolean, connectionId: String, pingDirect: Int, pingUiThread: Int, durationMs: Long) =
      log.info("reconnection succeeded: $connectionId in $durationMs ms, ping $pingDirect/$pingUiThread ms, unattended=$isUnattended, thin client=$isThinClient")
  }
}
