// Stand-in for the rd thin client's ClientAppSession.protocol: the protocol the session talks to the host over.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

val ClientAppSession.protocol: IProtocol get() = (this as FrontendAppSession).protocol
