package com.jetbrains.thinclient.connection

// Whether a connector's connection still runs, is being restarted, or has ended.
enum class ConnectionStates { NOT_TERMINATED, RESTARTING, TERMINATED }
