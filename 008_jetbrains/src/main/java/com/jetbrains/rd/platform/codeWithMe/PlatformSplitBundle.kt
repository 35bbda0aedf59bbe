package com.jetbrains.rd.platform.codeWithMe

import com.intellij.DynamicBundle

// The split platform's UI texts.
object PlatformSplitBundle : DynamicBundle("messages.PlatformSplitBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
