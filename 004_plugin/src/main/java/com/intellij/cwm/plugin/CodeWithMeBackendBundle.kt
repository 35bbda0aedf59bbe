package com.intellij.cwm.plugin

import com.intellij.DynamicBundle

// The host side's UI texts.
object CodeWithMeBackendBundle : DynamicBundle("messages.CodeWithMeBackendBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
