/*
 * Looks up a Windows process by pid through WinProcessInfo and copies its pid, command line,
 * executable and parent id into a ProcessInfo. The shared initialized flag, read once at entry,
 * chooses the path. When the flag is set, a failed lookup is logged and yields missingProcessInfo.
 * When it is cleared, the result's exception slot is used instead of its value.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.community.wintools.WinProcessInfo
import com.intellij.openapi.diagnostic.thisLogger
import com.jetbrains.rdserver.actions.ActionTimestamp

object WindowsProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val uninitialized = ProcessInfoUtil.ProcessInfo.isUninitialized()
    val result = WinProcessInfo.get(pid)
    val exception = result.exceptionOrNull()
    if (!uninitialized) {
      if (exception != null) {
        thisLogger().warn(exception)
        return ProcessInfoUtil.missingProcessInfo
      }
      else {
        // A null exception means the Result succeeded, so getOrNull returns the value here.
        val windowsProcessInfo = result.getOrNull() as WinProcessInfo
        val processInfo = ProcessInfoUtil.ProcessInfo(windowsProcessInfo.pid, windowsProcessInfo.commandLine,
                                                      windowsProcessInfo.executable, windowsProcessInfo.parentId)
        if (ActionTimestamp.getGuardState() == null) {
          return processInfo
        }
        // uninitialized is false on this path, so this writes true and the flag stays set; it runs
        // only when ActionTimestamp reports a non-null guard state.
        ProcessInfoUtil.ProcessInfo.setInitialized(!uninitialized)
        return processInfo
      }
    }

    // with the flag cleared the failure slot is read in place of the value
    val windowsProcessInfo = exception as WinProcessInfo
    return ProcessInfoUtil.ProcessInfo(windowsProcessInfo.pid, windowsProcessInfo.commandLine,
                                       windowsProcessInfo.executable, windowsProcessInfo.parentId)
  }
}
