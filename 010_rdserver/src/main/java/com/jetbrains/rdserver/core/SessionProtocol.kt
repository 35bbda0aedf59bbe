/*
 * Gives a session's rd protocol; a project session reaches it through its app session.
 */
package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.IProtocol

/**
 * This is a cast, so a session that is not a RemoteAppSessionImpl throws ClassCastException.
 */
val ClientAppSession.protocol: IProtocol
  get() = (this as RemoteAppSessionImpl).protocol

val ClientProjectSession.protocolModel: IProtocol
  get() = appSession.protocol

@JvmName("protocolModelOf")
fun getProtocolModel(session: ClientProjectSession): IProtocol = session.protocolModel

@JvmName("protocolModelOfSession")
fun ClientProjectSession.getProtocolModel(): IProtocol = protocolModel
