/*
 * Wraps another application starter. It runs shared unattended-host setup, strips remote-dev
 * arguments, picks a delegate starter and forwards premain, start and external command lines to
 * it. The first incoming argument is always dropped before cleaning. In start, a delegate that is
 * not a ModernApplicationStarter has its blocking main run in a coroutine context chosen from its
 * requiredModality.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.ide.findStarter
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.PortDefaults
import com.jetbrains.rdserver.ports.PortValue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter: ModernApplicationStarter() {
  /**
   * Port handed to UnattendedStarterUtil.start; subclasses may override it.
   */
  open val defaultPort: PortValue = PortDefaults.UNATTENDED_HOST

  private var isHeadless: Boolean = false

  private fun getCleanedArguments(args: List<String>): List<String> {
    val cleanedArgs = UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1))
    return cleanedArgs.toList()
  }

  private fun getDelegateStarter(args: List<String>): ApplicationStarter {
    // Falls back to IdeStarter when the list is empty or no starter matches the first item; a
    // matched delegate still receives the whole list, including its own id.
    val delegateStarter = args.getOrNull(0)?.let { findStarter(delegateId = it) } ?: IdeStarter()
    return delegateStarter
  }

  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()

    val cleanedArgs = getCleanedArguments(args)
    getDelegateStarter(cleanedArgs).premain(cleanedArgs)
  }

  open suspend fun beforeDelegatingInStart(args: List<String>) {
  }

  override suspend fun start(args: List<String>) {
    // Receives the arguments after the first before remote-dev arguments are stripped, unlike the
    // delegate.
    UnattendedStarterUtil.start(defaultPort, args.drop(1))

    val cleanedArgs = getCleanedArguments(args)

    // Subclass hook that sees the cleaned arguments before the delegate is looked up.
    beforeDelegatingInStart(cleanedArgs)
    val delegateStarter = getDelegateStarter(cleanedArgs)

    if (delegateStarter is ModernApplicationStarter) {
      delegateStarter.start(cleanedArgs)
    } else {
      withContext(
        when (delegateStarter.requiredModality) {
          // not in EDT
          3 -> EmptyCoroutineContext
          // any modality
          2 -> Dispatchers.EDT + ModalityState.any().asContextElement()
          else -> Dispatchers.EDT
        }
      ) {
        delegateStarter.main(cleanedArgs)
      }
    }
  }

  override fun isHeadless(): Boolean {
    return isHeadless
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val cleanedArgs = getCleanedArguments(args)
    val result = CommandLineProcessor.processExternalCommandLine(
      cleanedArgs,
      currentDirectory
    )
    // Suspends until the processor's future completes, then returns its result.
    return result.future.await()
  }
}
