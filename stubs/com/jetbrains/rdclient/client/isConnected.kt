// Stand-in for the rd thin client's ClientAppSession.isConnected.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.LocalAppSession
import com.jetbrains.rd.util.reactive.IPropertyView

val LocalAppSession.isConnected: IPropertyView<Boolean> get() = connected
