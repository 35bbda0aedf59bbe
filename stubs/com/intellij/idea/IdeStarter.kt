// Stand-in for the IntelliJ Platform's IdeStarter: the plain IDE start, which opens the project named on the command line.
package com.intellij.idea

import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.project.ProjectManager
import java.nio.file.Path

open class IdeStarter : ModernApplicationStarter() {
  override fun isHeadless(): Boolean = false

  override suspend fun start(args: List<String>) {
    ProjectManager.getInstance().openProject(Path.of(args.firstOrNull() ?: "."))
  }
}
