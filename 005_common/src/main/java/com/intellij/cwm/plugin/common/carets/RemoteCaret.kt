package com.intellij.cwm.plugin.common.carets

import com.jetbrains.codeWithMe.model.RdUserModel

// The caret of another session user in an editor.
internal class RemoteCaret(val data: Data) {
  class Data(val user: RdUserModel)

  val userName: String get() = data.user.name

  companion object {
    // When set, the name markers keep the editor's own text colour and font.
    @JvmStatic
    var stylingSuppressed = false

    @JvmStatic
    fun isStylingSuppressed(): Boolean = stylingSuppressed
  }
}
