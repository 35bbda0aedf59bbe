package com.jetbrains.rd.platform.codeWithMe.diagnostics

/** Logs could not be had from the other side. */
class LogTransmissionException(message: String) : Exception(message)
