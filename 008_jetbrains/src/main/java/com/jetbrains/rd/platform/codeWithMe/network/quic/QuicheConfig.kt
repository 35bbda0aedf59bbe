/*
 * Allocates a native config for QUIC version 1 when the object is built. The idle timeout goes to
 * the native config, while the protocol list is only stored on the Kotlin side here.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.sun.jna.Pointer
import java.time.Duration

// A quiche connection configuration.
class QuicheConfig {
  val pointer: Pointer = Quiche.INSTANCE.library.quiche_config_new(QUIC_VERSION)

  var supportedProtocols: List<String> = emptyList()
    private set

  fun setCommonSensibleOptions(idleTimeout: Duration) {
    // The timeout is passed in whole milliseconds.
    Quiche.INSTANCE.library.quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
  }

  // The application protocols offered in the handshake (ALPN).
  fun setSupportedProtocols(protocols: Array<String>) {
    supportedProtocols = protocols.toList()
  }

  companion object {
    const val QUIC_VERSION = 1
  }
}
