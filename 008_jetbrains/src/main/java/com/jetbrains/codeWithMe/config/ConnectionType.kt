package com.jetbrains.codeWithMe.config

// Only the fallback for a name this build does not know is named by the callers.
enum class ConnectionType { Unknown }
