package com.jetbrains.rd.platform.codeWithMe.connection.wire

import com.jetbrains.rd.platform.codeWithMe.connection.ClientWire
import com.jetbrains.rd.util.lifetime.Lifetime

// A connected wire with the lifetime of its connection.
class WireSession(val wire: ClientWire, val lifetime: Lifetime)
