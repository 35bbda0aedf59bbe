// Stand-in for the IntelliJ Platform's URI.fragmentParameters: the `a=b&c=d` pairs of a link's fragment.
package com.intellij.util

import java.net.URI
import java.net.URLDecoder

val URI.fragmentParameters: Map<String, String>
  get() = (rawFragment ?: "").split('&').filter { it.isNotEmpty() }.associate {
    val (name, value) = (it.split('=', limit = 2) + "").take(2)
    URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
  }
