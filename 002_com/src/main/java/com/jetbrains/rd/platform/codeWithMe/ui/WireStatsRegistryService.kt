package com.jetbrains.rd.platform.codeWithMe.ui

import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

// The wires whose statistics can be shown: each registered for as long as its lifetime lasts.
class WireStatsRegistryService {
  val wires: MutableList<IWire> = CopyOnWriteArrayList()

  fun registerWire(lifetime: Lifetime, wire: IWire) {
    wires += wire
    lifetime.onTermination { wires -= wire }
  }

  companion object {
    private val instance = WireStatsRegistryService()

    fun getInstance(): WireStatsRegistryService = instance
  }
}
