/*
 * Looks a process up by pid through ProcessHandle. A pid with no live process gives the shared
 * missing-process info, and any field the system does not report is null.
 */
package com.jetbrains.rdserver.portForwarding.utils

import java.nio.file.Path

/** Reads a process through the JDK's process table. */
object MacOSProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val handle = ProcessHandle.of(pid).orElse(null) ?: return ProcessInfoUtil.missingProcessInfo
    val info = handle.info()
    return ProcessInfoUtil.ProcessInfo(pid, info.commandLine().orElse(null), info.command().map { Path.of(it) }.orElse(null),
                                       handle.parent().map { it.pid() }.orElse(null))
  }
}
