/*
 * Maps quiche's negative result codes to names, throws IOException for real errors, and converts
 * bytes, booleans and sizes for native calls.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import java.io.IOException

object QuicheCommon {
  private const val QUICHE_ERR_DONE = -1L

  private val errorNames = listOf("DONE", "BUFFER_TOO_SHORT", "UNKNOWN_VERSION", "INVALID_FRAME", "INVALID_PACKET",
                                  "INVALID_STATE", "INVALID_STREAM_STATE", "INVALID_TRANSPORT_PARAM", "CRYPTO_FAIL",
                                  "TLS_FAIL", "FLOW_CONTROL", "STREAM_LIMIT", "FINAL_SIZE", "CONGESTION_CONTROL")

  /**
   * Code -1 maps to index 0, "DONE", and -2 maps to "BUFFER_TOO_SHORT". A code outside the list,
   * such as -20 or any non-negative value, falls back to "error <code>".
   */
  fun getQuicheErrorName(code: Long): String = errorNames.getOrNull((-code - 1).toInt()) ?: "error $code"

  fun getQuicheErrorName(code: Int): String = getQuicheErrorName(code.toLong())

  fun Long.isQuicheErrDone(): Boolean = this == QUICHE_ERR_DONE

  // A negative result of a quiche call is an error, except "done" (nothing more to do).
  fun assertQuicheError(operation: String, result: Long) {
    // For example, -2 throws "op: BUFFER_TOO_SHORT", while -1 and any result of zero or more pass.
    if (result < 0 && !result.isQuicheErrDone()) throw IOException("$operation: ${getQuicheErrorName(result)}")
  }

  /**
   * Any non-zero byte counts as true.
   */
  fun Byte.toBoolean(): Boolean = this.toInt() != 0

  fun Boolean.toByte(): Byte = if (this) 1 else 0

  fun Int.toNativeSize(): NativeSize = NativeSize(toLong())
}
