/*
 * A plain Exception subclass that carries only a message.
 */
package com.jetbrains.rd.platform.codeWithMe.session.client.errors

class TransportCreationException(message: String) : Exception(message)
