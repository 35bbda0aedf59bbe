/*
 * Pairs a name with bytes; only this class or its companion can construct it.
 */
package com.jetbrains.codeWithMe.config

class NamedBytes private constructor(val name: String, val bytes: ByteArray) {
  companion object {}
}
