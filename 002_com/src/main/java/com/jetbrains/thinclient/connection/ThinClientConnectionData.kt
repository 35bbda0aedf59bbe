package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.Key
import com.jetbrains.rd.platform.codeWithMe.info.ConnectionParams

// The application's user data about its connection to the host.
object ThinClientConnectionData {
  val PARAMS_KEY: Key<ConnectionParams> = Key.create("thinClient.connectionParams")
}
