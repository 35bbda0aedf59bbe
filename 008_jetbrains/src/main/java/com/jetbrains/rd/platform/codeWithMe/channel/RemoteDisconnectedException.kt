/*
 * An IOException with a fixed message, for a connection the remote side closed.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import java.io.IOException

class RemoteDisconnectedException : IOException("The remote side closed the connection")
