package com.intellij.cwm.frontend.fingerprint

import com.jetbrains.codeWithMe.peer.PeerState

// What a change of the two sides' states does: a fingerprint stands only while both sides have a state.
internal class StateChangeAction(private val holder: FingerprintHolder, private val local: PeerState?, private val remote: PeerState?) {
  suspend fun действие() {
    if (local == null || remote == null) holder.clearFingerprint()
  }
}
