/*
 * Hands each peer state change to StateChangeAction.действие(), which runs as a coroutine in
 * holder.scope instead of on the caller.
 */
package com.intellij.cwm.frontend.fingerprint

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.codeWithMe.peer.PeerResponse
import com.jetbrains.codeWithMe.peer.PeerState
import kotlinx.coroutines.launch

class ModalSessionListener(private val holder: FingerprintHolder) : SessionListener {
  override fun onStateChanged(local: PeerState?, remote: PeerState?) {
    // ModalityState.any() lets the launched work proceed while a modal dialog is open, and launch
    // returns without waiting for it.
    holder.scope.launch(ModalityState.any().asContextElement()) {
      StateChangeAction(holder, local, remote).действие()
    }
  }

  override fun onResponse(
    response: PeerResponse?,
  ) {
  }
}
