package com.jetbrains.rd.platform.codeWithMe

import java.util.IdentityHashMap

/** Gives each object a number of its own, the same each time it is asked, from any thread. */
class ThreadSafeIdHolder {
  private val ids = IdentityHashMap<Any, Long>()

  @Synchronized
  fun getId(value: Any): Long = ids.getOrPut(value) { ids.size.toLong() + 1 }
}
