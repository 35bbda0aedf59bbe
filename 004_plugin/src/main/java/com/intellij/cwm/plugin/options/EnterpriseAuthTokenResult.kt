package com.intellij.cwm.plugin.options

// What asking an enterprise lobby server for an auth token gave: the token, or why there is none.
sealed class EnterpriseAuthTokenResult {
  class Token(val token: String) : EnterpriseAuthTokenResult()

  class Failed(val reason: String) : EnterpriseAuthTokenResult()
}
