/*
 * Inflates a deflate stream into a target that must be filled exactly.
 */
package com.jetbrains.rd.platform.codeWithMe.blockmap.misc

import java.util.zip.DataFormatException
import java.util.zip.Inflater

// Inflates deflated bytes into a buffer of exactly the original size.
fun decompress(source: ByteArray, target: ByteArray) {
  val inflater = Inflater()
  try {
    inflater.setInput(source)
    var written = 0
    while (written < target.size && !inflater.finished()) {
      val n = inflater.inflate(target, written, target.size - written)
      // No output and no input left means the source ran out early, so stop and let the size check
      // report it.
      if (n == 0 && inflater.needsInput()) break
      written += n
    }
    // For example, 60 bytes inflated into a 100-byte target throws.
    if (written != target.size) throw DataFormatException("inflated $written bytes, expected ${target.size}")
  }
  finally {
    // Releases the inflater's native memory, even after a throw.
    inflater.end()
  }
}
