// Stand-in for the rd platform's noReenter: runs the action unless this thread is already inside it for the same key.
package com.jetbrains.rd.platform.util

private val entered = ThreadLocal.withInitial { HashSet<Any>() }

fun noReenter(key: Any, action: () -> Unit) {
  val keys = entered.get()
  if (!keys.add(key)) return
  try {
    action()
  }
  finally {
    keys.remove(key)
  }
}
