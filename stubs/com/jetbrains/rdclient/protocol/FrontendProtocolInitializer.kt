// Stand-in for the rd thin client's FrontendProtocolInitializer extension point: only the members this project calls.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.IProtocol

interface FrontendProtocolInitializer {
  fun initialize(protocol: IProtocol)

  companion object {
    val EP_NAME: ExtensionPointName<FrontendProtocolInitializer> = ExtensionPointName.create("com.intellij.rdclient.protocolInitializer")
  }
}
