package com.jetbrains.rd.platform.codeWithMe.connection

/** A wire's handle on the host's end of a connection. */
object ServerValue
