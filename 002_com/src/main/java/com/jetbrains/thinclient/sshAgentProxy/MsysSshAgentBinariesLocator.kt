package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.application.PathManager
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

/** Where the MSYS SSH agent binaries (used for an isolated agent on Windows) are placed. */
internal object MsysSshAgentBinariesLocator {
  fun getMsysSshAgentDirectory(): Path {
    val communityRoot = BuildDependenciesCommunityRoot(Path.of(PathManager.getSystemPath()))
    val sshAgentTargetDir = communityRoot.communityRoot.resolve("msys-ssh-agent")
    runBlocking { MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(sshAgentTargetDir, communityRoot)(this) }
    return sshAgentTargetDir
  }
}
