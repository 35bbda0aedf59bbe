package com.jetbrains.rd.platform.codeWithMe

import com.intellij.DynamicBundle

// The UI texts host and client share.
object PlatformSplitBundle : DynamicBundle("messages.PlatformSplitBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
