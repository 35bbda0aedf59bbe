package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendSaveAllRequest : FrontendSimpleRequest<RdSaveAllRequest, Unit>() {
  override fun createModel(): RdSaveAllRequest = RdSaveAllRequest()

  override fun debugDescription(): String = debugLabel

  companion object {
    private val debugLabel = decodeLabel("", 62, intArrayOf(125, 3, 44, 49, 17, 112, 23))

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
