/*
 * Fetches one named release file through the getter, as a fork-join task that returns its bytes.
 */
package com.jetbrains.rd.platform.codeWithMe.blockmap

import java.util.concurrent.RecursiveTask

class DownloadFile(private val name: String, private val getter: ReleaseGetter) : RecursiveTask<ByteArray>() {
  override fun compute(): ByteArray = getter.get(name)
}
