/*
 * Serializes Capability values, passing every constant plus Unknown to EnumSerializerBase.
 */
package com.jetbrains.codeWithMe.config

internal class ProtocolKindSerializer : EnumSerializerBase<Capability>(Capability.values(), Capability.Unknown)
