package com.jetbrains.codeWithMe.lobby

// How a guest is connected, as the lobby server is told: the lobby model's Transport.
typealias CodeWithMeTransport = com.jetbrains.codeWithMe.model.Transport
