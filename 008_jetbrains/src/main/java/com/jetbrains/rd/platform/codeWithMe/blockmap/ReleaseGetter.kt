package com.jetbrains.rd.platform.codeWithMe.blockmap

import java.net.URI

// Fetches the desired release's files by name from its base URL.
class ReleaseGetter(private val desiredVersion: DesiredVersion) {
  fun get(name: String): ByteArray =
    URI.create(desiredVersion.baseUrl.trimEnd('/') + "/" + name).toURL().openStream().use { it.readAllBytes() }
}
