package com.intellij.cwm.plugin.common.users

// Marks following requests made by this IDE, so that it does not answer its own requests.
object UserRequestFollowingCookie {
  private val local = ThreadLocal.withInitial { false }

  val isLocalChange: Boolean get() = local.get()

  fun using(block: () -> Unit) {
    local.set(true)
    try {
      block()
    }
    finally {
      local.set(false)
    }
  }
}
