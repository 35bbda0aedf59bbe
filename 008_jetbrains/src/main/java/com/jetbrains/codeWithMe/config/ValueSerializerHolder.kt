/*
 * Holds Value's generated serializer, typed with a star projection.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

internal object ValueSerializerHolder {
  val serializer: KSerializer<*> = Value.serializer()
}
