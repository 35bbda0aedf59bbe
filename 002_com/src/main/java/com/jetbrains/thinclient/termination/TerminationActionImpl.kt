/*
 * Termination action that reads its message from the frontend bundle on each access, and
 * afterwards sets the connection state to Terminated with the client-disconnected exit code.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionExitCode
import com.jetbrains.thinclient.connection.state.ConnectionServices

class TerminationActionImpl internal constructor(): TerminationAction {
    override val message: String
        get() {
            return PlatformFrontendSplitBundle.message(messageKey)
        }
    override suspend fun runAfterTermination() {
        ConnectionServices.setConnectionState(
            ConnectionStateKind.Terminated(ConnectionExitCode.CLIENT_DISCONNECTED.code)
        )
    }

    companion object {
        /**
         * The key is decoded once, when the companion first initialises, and every instance shares
         * it.
         */
        private val messageKey = decodeString("", 51, intArrayOf(32, 101, 83, 71, 30, 44, 15))
    }
}
