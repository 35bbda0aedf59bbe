package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

// The split front end's UI texts (messages/PlatformFrontendSplitBundle.properties); a key without a text reads as !key!.
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any): String {
    val pattern = try {
      ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle").getString(key)
    }
    catch (e: MissingResourceException) {
      return "!$key!"
    }
    return MessageFormat.format(pattern, *params)
  }
}
