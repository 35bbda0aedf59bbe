// Stand-in for the rd thin client's ClientAppSession.isConnected.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.reactive.IPropertyView

val ClientAppSession.isConnected: IPropertyView<Boolean> get() = connected
