package com.jetbrains.codeWithMe.model

// A numbered piece of traffic carried through a forwarded connection.
class DebugTrafficInfo(val counter: Int, val bytes: ByteArray)
