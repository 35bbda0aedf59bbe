package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendRefreshRequest : FrontendSimpleRequest<RdRequest, Unit>() {
  override fun createModel(): RdRequest = RdRefreshRequest()

  override fun debugDescription(): String = debugLabel

  companion object {
    private val debugLabel = decodeLabel("", 112, intArrayOf(40, 119, 42, 80, 102, 31, 91))

    // Restores the stored label: every char is XORed with the seed and a key cycling through the given values
    private fun decodeLabel(encoded: String, seed: Int, keys: IntArray): String {
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        chars[index] = (chars[index].code xor (seed xor keys[index % keys.size])).toChar()
      }
      return String(chars).intern()
    }
  }
}
