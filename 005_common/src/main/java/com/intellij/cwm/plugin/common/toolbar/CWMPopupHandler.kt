package com.intellij.cwm.plugin.common.toolbar

// The Code With Me popup: whether it offers starting a session the new way.
object CWMPopupHandler {
  @Volatile
  var showNewStartSessionPopup: Boolean = false
}
