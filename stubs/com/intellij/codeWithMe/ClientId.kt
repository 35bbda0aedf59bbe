// Stand-in for the IntelliJ Platform's ClientId: only the members this project calls. The local id is given at start-up (a system property).
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    val localId: ClientId get() = ClientId(System.getProperty("cwm.client.id", "host"))
  }
}
