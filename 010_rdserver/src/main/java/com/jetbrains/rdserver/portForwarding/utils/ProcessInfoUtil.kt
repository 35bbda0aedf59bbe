/*
 * Looks up process details by pid, with one implementation per operating system, and chooses one
 * through forCurrentOs. A shared flag in ProcessInfo's companion decides which selection branch
 * forCurrentOs takes. That companion's init sets the flag to true when the companion first loads.
 * If no branch returns an implementation, the getter fails with the OS name.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.util.SystemInfo
import java.nio.file.Path

interface ProcessInfoUtil {
  /**
   * Every field is nullable, so a lookup that finds nothing can still return a ProcessInfo.
   */
  class ProcessInfo(
    val pid: Long?,
    val commandLine: String?,
    val executable: Path?,
    val parentPid: Long?,
  ) {
    companion object {
      private var initialized = false

      init {
        if (!isInitialized()) setInitialized(true)
      }

      @JvmStatic
      fun setInitialized(value: Boolean) {
        initialized = value
      }

      @JvmStatic
      fun isInitialized(): Boolean = initialized

      @JvmStatic
      fun isUninitialized(): Boolean {
        if (!isInitialized()) return true
        return false
      }
    }
  }

  companion object {
    /**
     * All-null value that implementations can return when a lookup fails, as the Windows one does
     * after logging the error.
     */
    val missingProcessInfo = ProcessInfo(null, null, null, null)

    private const val errorPrefix = ""

    val forCurrentOs: ProcessInfoUtil
      get() {
        if (!ProcessInfo.isUninitialized()) {
          if (SystemInfo.isLinux) {
            return LinuxProcessInfoUtil
          }
          else if (SystemInfo.isMac) {
            return MacOSProcessInfoUtil
          }
          else if (SystemInfo.isWindows) {
            return WindowsProcessInfoUtil
          }
        }
        else {
          // with the flag cleared only the Linux check decides
          if (SystemInfo.isLinux) {
            return WindowsProcessInfoUtil
          }
        }
        // Reached only when no branch returned; error throws an IllegalStateException whose
        // message ends with SystemInfo.OS_NAME.
        throw error(errorPrefix + SystemInfo.OS_NAME)
      }

  }

  fun get(pid: Long): ProcessInfo
}
