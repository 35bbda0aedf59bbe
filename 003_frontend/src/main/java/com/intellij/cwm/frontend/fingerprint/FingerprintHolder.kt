package com.intellij.cwm.frontend.fingerprint

import kotlinx.coroutines.CoroutineScope

// Holds the connection fingerprint shown to the guest, and the scope its updates run in.
class FingerprintHolder(val scope: CoroutineScope) {
  @Volatile
  var fingerprint: String? = null
    private set

  fun setFingerprintString(value: String) {
    fingerprint = value
  }

  fun clearFingerprint() {
    fingerprint = null
  }
}
