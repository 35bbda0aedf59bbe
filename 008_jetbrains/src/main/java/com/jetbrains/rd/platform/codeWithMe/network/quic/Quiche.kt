/*
 * A single instance created with the class holds the quiche library binding, and the private
 * constructor allows no other instance.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.quiche.stubs.QuicheLibrary

// Holds the loaded quiche library.
class Quiche private constructor() {
  val library = QuicheLibrary()

  companion object {
    @JvmField
    val INSTANCE = Quiche()
  }
}
