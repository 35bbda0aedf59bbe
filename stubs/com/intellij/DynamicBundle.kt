// Stand-in for the IntelliJ Platform's DynamicBundle: only the members this project calls. Texts come from the named
// properties bundle; a key without a text reads as !key!.
package com.intellij

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

abstract class DynamicBundle(private val pathToBundle: String) {
  fun getMessage(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle(pathToBundle).getString(key)
    }
    catch (e: MissingResourceException) {
      return "!$key!"
    }
    return MessageFormat.format(pattern, *params)
  }
}
