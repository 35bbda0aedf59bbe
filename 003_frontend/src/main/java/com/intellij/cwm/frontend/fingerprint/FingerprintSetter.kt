/*
 * Turns stored bytes into space-separated decimal text and passes it to the holder when run is
 * called.
 */
package com.intellij.cwm.frontend.fingerprint

private class FingerprintSetter(
  private val holder: FingerprintHolder,
  private val fingerprintBytes: ByteArray,
) {
  fun run() {
    holder.setFingerprintString(fingerprintBytes.joinToString(" ", transform = ::byteToText))
  }
}

/**
 * Prints signed decimal, so byte 0xFF becomes "-1", not "255".
 */
private fun byteToText(b: Byte): CharSequence = b.toString()
