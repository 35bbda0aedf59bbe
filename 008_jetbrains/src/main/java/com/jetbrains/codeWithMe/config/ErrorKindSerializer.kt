/*
 * Serializes ConnectionType values, passing every constant plus Unknown to EnumSerializerBase.
 */
package com.jetbrains.codeWithMe.config

internal class ErrorKindSerializer : EnumSerializerBase<ConnectionType>(
  ConnectionType.values(), ConnectionType.Unknown)
