package com.jetbrains.rd.platform.codeWithMe.util

object ThreadUtil {
  // Wakes the thread from its sleep or wait so that it sees its lifetime ended, and waits a while for it to finish.
  fun gracefullyJoinThread(thread: Thread) {
    if (thread === Thread.currentThread()) return
    thread.interrupt()
    thread.join(1000)
  }
}
