/*
 * Checks that the frame listener cancels the control center popup on each move or resize, counting
 * cancels through a popup lambda. It does nothing while the detached flag is set.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.setDetached
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ActionPerformedComponentListenerTest {
  @Test
  fun `moving or resizing the frame closes the control center's popup, unless the control center is detached`() {
    var cancelled = 0
    val listener = ActionPerformedComponentListener(JBPopup { cancelled++ })
    listener.componentMoved(null)
    listener.componentResized(null)
    assertEquals(2, cancelled)
    // The detached flag is shared state, so it is reset in finally for whatever runs next.
    setDetached(true)
    try {
      listener.componentMoved(null)
      listener.componentResized(null)
    }
    finally {
      setDetached(false)
    }
    // Still 2, because neither event cancelled the popup while detached.
    assertEquals(2, cancelled)
  }
}
