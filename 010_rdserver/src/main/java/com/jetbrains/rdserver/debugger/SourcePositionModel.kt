package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession
import com.intellij.xdebugger.XSourcePosition
import com.jetbrains.codeWithMe.model.RdSourcePosition

/** The position as the client names it; null once the client is gone. */
fun XSourcePosition.toModel(session: ClientAppSession): RdSourcePosition? =
  if (session.isDisposed) null else RdSourcePosition(file.path, line)
