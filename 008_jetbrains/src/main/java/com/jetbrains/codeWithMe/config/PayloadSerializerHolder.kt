/*
 * Holds Payload's generated serializer, typed with a star projection.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

internal object PayloadSerializerHolder {
  val serializer: KSerializer<*> = Payload.serializer()
}
