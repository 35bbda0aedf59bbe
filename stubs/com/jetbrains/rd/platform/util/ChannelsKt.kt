// Stand-in for the rd platform's byte-channel helpers: only the members this project calls.
package com.jetbrains.rd.platform.util

import java.nio.ByteBuffer
import java.nio.channels.ByteChannel

// Reads until the buffer is full; false where the channel ends first (also when it is reset or closed under the read).
fun readAll(channel: ByteChannel, buffer: ByteBuffer): Boolean {
  while (buffer.hasRemaining()) {
    if (try { channel.read(buffer) } catch (e: java.io.IOException) { -1 } < 0) return false
  }
  return true
}

fun writeAll(channel: ByteChannel, buffer: ByteBuffer): Boolean {
  while (buffer.hasRemaining()) {
    if (channel.write(buffer) < 0) return false
  }
  return true
}

fun ByteBuffer.copyRemaining(): ByteArray = ByteArray(remaining()).also { get(it) }
