package com.jetbrains.rd.platform.codeWithMe.connection.transport

// How a wire is connected: the lobby model's Transport.
typealias TransportType = com.jetbrains.codeWithMe.model.Transport
