package com.jetbrains.codeWithMe.model

// What the listening side does when the desired port is taken.
enum class PortStrategy { REASSIGN_WHEN_BUSY, ERROR_WHEN_BUSY }
