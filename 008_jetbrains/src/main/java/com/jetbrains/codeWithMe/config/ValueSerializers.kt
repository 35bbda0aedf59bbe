/*
 * Returns the serializer held by ValueSerializerHolder, cast to a Value KSerializer.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer

object ValueSerializers {
  fun serializer(): KSerializer<Value> = ValueSerializerHolder.serializer as KSerializer<Value>
}
