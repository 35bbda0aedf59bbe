/*
 * Serializes StatusKind values, passing every constant plus Unknown to EnumSerializerBase.
 */
package com.jetbrains.codeWithMe.config

internal class StatusKindSerializer : EnumSerializerBase<StatusKind>(StatusKind.values(), StatusKind.Unknown)
