// Stand-in for the IntelliJ Platform's CommandLineProcessor: a command line passed to the running IDE opens its project.
package com.intellij.ide

import com.intellij.openapi.project.ProjectManager
import java.nio.file.Path
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object CommandLineProcessor {
  class Result(val future: Deferred<CliResult>)

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): Result {
    val path = args.firstOrNull() ?: return Result(CompletableDeferred(CliResult(1, "no project to open")))
    val project = ProjectManager.getInstance().openProject(Path.of(currentDirectory ?: ".").resolve(path))
    return Result(CompletableDeferred(CliResult(0, "opened $project")))
  }
}
