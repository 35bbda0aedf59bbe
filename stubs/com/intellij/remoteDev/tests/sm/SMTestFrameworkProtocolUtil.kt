// Stand-in for the IntelliJ Platform's SMTestFrameworkProtocolUtil: only the members this project calls. Location URLs travel URL-encoded.
package com.intellij.remoteDev.tests.sm

import java.net.URLDecoder

object SMTestFrameworkProtocolUtil {
  fun decodeLocationUrl(url: String?): String? = url?.let { URLDecoder.decode(it, Charsets.UTF_8) }
}
