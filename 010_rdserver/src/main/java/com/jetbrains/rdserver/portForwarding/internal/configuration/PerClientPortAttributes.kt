package com.jetbrains.rdserver.portForwarding.internal.configuration

/** The port a guest would like to have on its side. */
class PerClientPortAttributes(val preferredPortNumber: Int)
