package com.jetbrains.rdserver.actions.timestamps

import com.jetbrains.rdserver.actions.ActionTimestamp

/** The project's side of a client's action event. */
object ProjectTimestamp {
  /** The timestamp of the action event being handled now, or null outside one. */
  fun currentEventTimestamp(): String? = ActionTimestamp.timestamp()
}
