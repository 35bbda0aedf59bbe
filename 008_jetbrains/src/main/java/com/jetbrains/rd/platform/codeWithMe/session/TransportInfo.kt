package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.channel.Throttle
import java.nio.ByteBuffer

// A created transport: its name, its frame channel, and the frame (encoded) it announces itself with once chosen.
class TransportInfo(override val name: String, val channel: Throttle, val frameId: ByteBuffer) : ConnectionResult
