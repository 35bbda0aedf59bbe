/*
 * The message reads, for example, "Expected Frame, got frame of kind 7".
 */
package com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines

class ProtocolException(expected: Class<*>, actual: Any?) : Exception("Expected ${expected.simpleName}, got $actual")
