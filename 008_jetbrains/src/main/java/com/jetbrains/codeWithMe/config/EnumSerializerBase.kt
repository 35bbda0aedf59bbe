package com.jetbrains.codeWithMe.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Writes an enum by its name and reads a name this build does not know as the given fallback.
internal open class EnumSerializerBase<T : Enum<T>>(private val values: Array<T>, private val unknown: T) : KSerializer<T> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(unknown.javaClass.name, PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name)

  override fun deserialize(decoder: Decoder): T {
    val name = decoder.decodeString()
    return values.firstOrNull { it.name == name } ?: unknown
  }
}
