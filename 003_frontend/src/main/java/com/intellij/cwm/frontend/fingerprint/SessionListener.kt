/*
 * Callback contract for peer session events, where local, remote and response values may all
 * arrive as null.
 */
package com.intellij.cwm.frontend.fingerprint

import com.jetbrains.codeWithMe.peer.PeerResponse
import com.jetbrains.codeWithMe.peer.PeerState

interface SessionListener {
  fun onStateChanged(local: PeerState?, remote: PeerState?)

  fun onResponse(response: PeerResponse?)
}
