package com.intellij.cwm.frontend

import com.intellij.DynamicBundle

// The front end's UI texts.
object CodeWithMeFrontendBundle : DynamicBundle("messages.CodeWithMeFrontendBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
