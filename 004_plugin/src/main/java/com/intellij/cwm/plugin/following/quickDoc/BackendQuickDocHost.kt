package com.intellij.cwm.plugin.following.quickDoc

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.rd.util.launchOnUi
import com.jetbrains.rd.platform.util.idea.LifetimedService

// A guest's quick-documentation host while following: once created it binds itself to the client's model on the UI thread.
internal class BackendQuickDocHost(val session: ClientProjectSession) : LifetimedService() {
  init {
    serviceLifetime.launchOnUi(action = BackendQuickDocHostClosure(this))
  }

  // The following quick-doc model is not in the shipped code: there is nothing to bind to yet.
  fun bindWithModel() {
  }
}
