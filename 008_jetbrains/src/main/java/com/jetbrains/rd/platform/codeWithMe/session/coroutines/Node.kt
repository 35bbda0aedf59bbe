package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import com.jetbrains.rd.platform.codeWithMe.session.core.model.StateSnapshot
import com.jetbrains.rd.util.reactive.Property

// Watches one connection of the session: its state and the latest snapshot taken of it.
class Node(val connection: Checkpoint) {
  val lastSnapshot = Property<StateSnapshot?>(null)

  fun update(snapshot: StateSnapshot) {
    lastSnapshot.value = snapshot
  }
}

typealias DiagnosticsNode = Node
