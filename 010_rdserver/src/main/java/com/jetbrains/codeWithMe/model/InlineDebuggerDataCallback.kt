package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall

/** Where a line of source is in a client's terms. */
data class RdSourcePosition(val path: String, val line: Int)

/** Tells a client where a debugger value is to be shown inline. */
class InlineDebuggerDataCallback {
  val computed = RdCall<RdSourcePosition, Unit>()
}
