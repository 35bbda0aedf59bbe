/*
 * Returns the serializer held by PayloadSerializerHolder, cast to a Payload KSerializer.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object PayloadSerializers {
  fun serializer(): KSerializer<Payload> = PayloadSerializerHolder.serializer as KSerializer<Payload>
}
