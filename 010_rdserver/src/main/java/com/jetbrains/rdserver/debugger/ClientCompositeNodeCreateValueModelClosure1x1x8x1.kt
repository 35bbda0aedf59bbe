/*
 * Relays a computed inline-debugger source position to the client. The position is converted to a
 * protocol model on a later application-thread task, then passed to the client's callback model.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.util.getApplication
import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.jetbrains.codeWithMe.model.InlineDebuggerDataCallback

class ClientCompositeNodeCreateValueModelClosure1x1x8x1(private val session: ClientProjectSession, private val callbackModel: InlineDebuggerDataCallback) : XInlineDebuggerDataCallback() {
  override fun computed(position: XSourcePosition?) {
    // invokeLater defers the check, the conversion and the send to the application thread instead
    // of running them in the caller's thread.
    getApplication().invokeLater(Runnable {
      // Without guard data or a position, nothing is sent.
      if (BackendDebuggerHost.integrityToken() == null || position == null) return@Runnable

      // If conversion yields no model, the client is not notified.
      val sourcePositionModel = position.toModel(session.appSession) ?: return@Runnable
      callbackModel.computed.start(sourcePositionModel)
    })
  }
}
