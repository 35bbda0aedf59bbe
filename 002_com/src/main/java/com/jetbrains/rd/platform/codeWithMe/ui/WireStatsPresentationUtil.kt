package com.jetbrains.rd.platform.codeWithMe.ui

import com.jetbrains.rd.framework.IWire

/** The registered wires as one line of text. */
object WireStatsPresentationUtil {
  fun getWireStatsPresentableText(wires: List<IWire>): String =
    "${wires.size} wires, ${wires.count { it.connected.value }} connected"
}
