// Stand-in for the IntelliJ Platform's ProjectManager: opens a project and runs the plug-in's project activities on it.
package com.intellij.openapi.project

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

class ProjectManager {
  val openProjects: MutableList<Project> = CopyOnWriteArrayList()

  /** The project that stands for "no project": settings and sessions that belong to none opened. */
  val defaultProject: Project by lazy { Project("Default") }

  /** One line for each project activity run: its class and how its execute ended. */
  val activityOutcomes: MutableList<String> = CopyOnWriteArrayList()

  suspend fun openProject(path: Path): Project {
    val plugin = IdeaPluginDescriptor.getInstance()
    val project = Project(path.toAbsolutePath().normalize(), plugin.projectServices + hostServices)
    openProjects.add(project)
    for (activityClass in plugin.postStartupActivities) {
      try {
        val activity = plugin.newInstance(activityClass) as ProjectActivity
        activity.execute(project)
        activityOutcomes.add("$activityClass.execute($project): returned")
      }
      catch (t: Throwable) {
        activityOutcomes.add("$activityClass.execute($project): threw $t" + (t.cause?.let { " (cause: $it)" } ?: ""))
      }
    }
    return project
  }

  companion object {
    // The project services the host itself offers.
    private val hostServices = listOf(StatusBarWidgetsManager::class.java.name).associateWith { it }
    private val instance = ProjectManager()

    @JvmStatic
    fun getInstance(): ProjectManager = instance
  }
}
