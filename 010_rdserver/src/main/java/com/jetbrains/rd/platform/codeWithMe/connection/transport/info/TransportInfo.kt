package com.jetbrains.rd.platform.codeWithMe.connection.transport.info

import com.jetbrains.rd.platform.codeWithMe.connection.transport.TransportType

// What a wire's transport is.
class TransportInfo(val transportType: TransportType)
