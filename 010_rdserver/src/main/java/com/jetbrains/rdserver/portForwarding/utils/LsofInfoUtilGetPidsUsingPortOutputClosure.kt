package com.jetbrains.rdserver.portForwarding.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Returns the output of [LsofInfoUtil.getOutputInOneMinute] for the given command.
 *
 * @param command to execute
 */
internal class LsofInfoUtilGetPidsUsingPortOutputClosure(private val command: String) : suspend (CoroutineScope) -> String? {

  override suspend fun invoke(scope: CoroutineScope): String? {
    return LsofInfoUtil.getOutputInOneMinute(command)
  }
}
