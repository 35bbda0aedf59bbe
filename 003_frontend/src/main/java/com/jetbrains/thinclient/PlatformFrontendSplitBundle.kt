package com.jetbrains.thinclient

import com.intellij.DynamicBundle

// The split front end's UI texts.
object PlatformFrontendSplitBundle : DynamicBundle("messages.PlatformFrontendSplitBundle") {
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
