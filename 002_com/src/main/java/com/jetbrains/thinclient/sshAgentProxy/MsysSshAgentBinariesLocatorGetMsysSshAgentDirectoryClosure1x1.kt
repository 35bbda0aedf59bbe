package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

// Makes sure the folder the MSYS SSH agent binaries are placed in exists.
internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot,
) : suspend (CoroutineScope) -> Path {
  override suspend fun invoke(scope: CoroutineScope): Path = Files.createDirectories(sshAgentTargetDir)
}
