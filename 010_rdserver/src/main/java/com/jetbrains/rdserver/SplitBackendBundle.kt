package com.jetbrains.rdserver

import com.intellij.DynamicBundle

// The split back end's UI texts.
object SplitBackendBundle : DynamicBundle("messages.SplitBackendBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
