/*
 * One eagerly created instance holds a single WireHandleRegistry, and getInstance always returns
 * that same instance.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.connection.wire.handles.WireHandleRegistry

// The thin client's registry of wire handles.
class WireHandlesService private constructor() {
  val registry = WireHandleRegistry()

  companion object {
    private val instance = WireHandlesService()

    fun getInstance(): WireHandlesService = instance
  }
}
