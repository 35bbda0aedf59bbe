package com.jetbrains.rd.platform.codeWithMe.connection.wire.handles

import com.jetbrains.rd.platform.codeWithMe.connection.wire.WireSession

// The handle by which a client's wire session is registered.
class WireHandle(val session: WireSession)
