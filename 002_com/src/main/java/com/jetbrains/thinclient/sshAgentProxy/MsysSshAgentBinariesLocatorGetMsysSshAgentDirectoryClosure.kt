/*
 * Packages a suspending step as a function object: calling it runs a second closure, built from
 * the same target directory and community root, on the IO dispatcher.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

// Moves the MSYS SSH agent directory lookup onto the IO dispatcher.
internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // withContext suspends the caller until that closure finishes, then resumes in the caller's
    // own context; any value it returns is dropped.
    withContext(
      Dispatchers.IO,
      MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(sshAgentTargetDir, buildDependenciesCommunityRoot),
    )
  }
}
