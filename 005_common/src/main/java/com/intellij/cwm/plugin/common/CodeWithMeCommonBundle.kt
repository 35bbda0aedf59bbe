/*
 * Resolves keys to localized texts from messages.CodeWithMeCommonBundle, filling in params.
 */
package com.intellij.cwm.plugin.common

import com.intellij.DynamicBundle

// The plug-in's UI texts.
object CodeWithMeCommonBundle : DynamicBundle("messages.CodeWithMeCommonBundle") {
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
