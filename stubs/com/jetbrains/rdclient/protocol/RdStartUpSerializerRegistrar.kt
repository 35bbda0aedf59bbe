// Stand-in for the rd thin client's RdStartUpSerializerRegistrar extension point: only the members this project calls.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.framework.Serializers

interface RdStartUpSerializerRegistrar {
  fun register(serializers: Serializers)

  companion object {
    val EP_NAME: ExtensionPointName<RdStartUpSerializerRegistrar> = ExtensionPointName.create("com.intellij.rdclient.startUpSerializerRegistrar")
  }
}
