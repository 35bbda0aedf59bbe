package com.jetbrains.rdserver.session

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.flow.MutableSharedFlow

// A host's connections to its guests and to the lobby server; the auth tokens an enterprise lobby hands out arrive on authTokenFlow.
open class ConnectionManager {
  val authTokenFlow = MutableSharedFlow<EnterpriseAuthTokenResult>(replay = 1)
}
