// Stand-in for the IntelliJ Platform's ProjectManager: opens a project, creates its preloaded services and runs the plug-in's
// project activities on it.
package com.intellij.openapi.project

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.impl.DefaultProjectListener
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

class ProjectManager {
  val openProjects: MutableList<Project> = CopyOnWriteArrayList()

  /** The project that stands for "no project": settings and sessions that belong to none opened. */
  val defaultProject: Project by lazy {
    Project("Default").also { ApplicationManager.getApplication().messageBus.syncPublisher(DefaultProjectListener.TOPIC).defaultProjectImplCreated(it) }
  }

  /** One line for each preloaded service created and each project activity run: its class and how it ended. */
  val activityOutcomes: MutableList<String> = CopyOnWriteArrayList()

  suspend fun openProject(path: Path): Project {
    val plugin = IdeaPluginDescriptor.getInstance()
    val project = Project(path.toAbsolutePath().normalize(), plugin.projectServices + hostServices)
    openProjects.add(project)
    for (serviceClass in plugin.preloadedProjectServices) {
      try {
        project.getService(Class.forName(serviceClass))
        activityOutcomes.add("$serviceClass created with $project")
      }
      catch (t: Throwable) {
        activityOutcomes.add("$serviceClass created with $project: threw $t" + (t.cause?.let { " (cause: $it)" } ?: ""))
      }
    }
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
