// Stand-in for the IDE's main: reads the plug-in's META-INF/plugin.xml, creates what it registers and calls it as the
// IDE would. Only the host's part: `Main <starter id> [args]` (default: the first registered starter).
package com.intellij.idea

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.project.ProjectManager
import java.nio.file.Path
import kotlinx.coroutines.runBlocking

object Main {
  @JvmStatic
  fun main(args: Array<String>) {
    runBlocking { start(args.toList()) }.forEach(::println)
    // The IDE keeps running while the starter's work goes on (a host serves, a client stays connected): until stopped (Ctrl-C).
    Thread.currentThread().join()
  }

  /** Starts the plug-in; returns one line for each registered class called, with how the call ended. */
  suspend fun start(args: List<String>): List<String> {
    val plugin = IdeaPluginDescriptor.load()
    ApplicationManager.setApplication(com.intellij.openapi.application.impl.ApplicationImpl(plugin.applicationServices))
    val report = mutableListOf("plugin ${plugin.id} loaded from META-INF/plugin.xml")

    val starterId = args.firstOrNull() ?: plugin.appStarters.keys.first()
    val commandLine = if (args.isEmpty()) listOf(starterId) else args
    val starterClass = plugin.appStarters[starterId] ?: error("no starter registered as $starterId")
    report += call("$starterClass.start($commandLine)") {
      val starter = plugin.newInstance(starterClass) as ApplicationStarter
      starter.premain(commandLine)
      if (starter is ModernApplicationStarter) starter.start(commandLine) else starter.main(commandLine)
    }

    // The IDE opens a project when the starter has not: the current folder.
    val projects = ProjectManager.getInstance()
    val project = projects.openProjects.firstOrNull() ?: projects.openProject(Path.of("."))
    report += projects.activityOutcomes

    // Each action is updated as for a menu; the IDE performs only what its update left enabled.
    for ((id, className) in plugin.actions) {
      report += call("$className (action $id)") {
        val action = ActionManager.getInstance().getAction(id)!!
        val event = AnActionEvent.createFromDataContext("MainMenu", Presentation(), DataContext {
          if (it == AnActionEvent.PROJECT) project else null
        })
        action.update(event)
        if (event.presentation.isEnabledAndVisible) {
          action.actionPerformed(event)
          "updated, performed"
        }
        else "updated: disabled, so not performed"
      }
    }
    return report
  }

  private suspend fun call(what: String, block: suspend () -> Any?): String =
    try {
      "$what: " + (block() as? String ?: "returned")
    }
    catch (t: Throwable) {
      "$what: threw $t" + (t.cause?.let { " (cause: $it)" } ?: "")
    }
}
