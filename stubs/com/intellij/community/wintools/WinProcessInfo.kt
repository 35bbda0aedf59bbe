// Stand-in for the IntelliJ Platform's WinProcessInfo (Windows process table): only the members this project calls.
package com.intellij.community.wintools

import java.nio.file.Path

class WinProcessInfo(val pid: Long, val commandLine: String?, val executable: Path?, val parentId: Long?) {
  companion object {
    /** Reads the process through the JDK's process table; fails where the process is gone. */
    fun get(pid: Long): Result<WinProcessInfo> = runCatching {
      val handle = ProcessHandle.of(pid).orElseThrow { IllegalArgumentException("No process $pid") }
      val info = handle.info()
      WinProcessInfo(pid, info.commandLine().orElse(null), info.command().map { Path.of(it) }.orElse(null),
                     handle.parent().map { it.pid() }.orElse(null))
    }
  }
}
