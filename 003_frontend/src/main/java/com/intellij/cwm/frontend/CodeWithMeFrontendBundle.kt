package com.intellij.cwm.frontend

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

// The front end's UI texts (messages/CodeWithMeFrontendBundle.properties); a key without a text reads as !key!.
object CodeWithMeFrontendBundle {
  fun message(key: String, vararg params: Any): String {
    val pattern = try {
      ResourceBundle.getBundle("messages.CodeWithMeFrontendBundle").getString(key)
    }
    catch (e: MissingResourceException) {
      return "!$key!"
    }
    return MessageFormat.format(pattern, *params)
  }
}
