/*
 * Checks how the view binder loaded from plugin.xml turns a BeRunDashboardComponentWrapper into a
 * Swing view. A project is opened with two dashboard contents, and each is tagged with a content
 * id through its descriptor's process handler. Asking for a known id selects that content and
 * returns the dashboard content manager's component. An unknown id falls back to the view bound
 * for the wrapper's inner model. The finally block ends the lifetime and takes the project out of
 * the open projects, so later tests do not see it.
 */
package com.intellij.platform.execution.frontend.split.ui

import com.intellij.execution.dashboard.RunDashboardManager
import com.intellij.execution.process.ProcessHandler
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.execution.dashboard.RunDashboardComponentWrapper
import com.intellij.ui.content.Content
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeRunDashboardComponentWrapper
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.ui.bindable.registerViewBinder
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import javax.swing.JLabel
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class RunDashboardComponentWrapperViewTest {
  /**
   * Inner model type with a view binder of its own, so the fallback view can be recognised by
   * identity.
   */
  private class Placeholder : BeControl()

  @Test
  fun selectsTheContentOfTheRequestedRunElseShowsTheModelItself() {
    val project = Project("dashboard-demo").also { ProjectManager.getInstance().openProjects.add(it) }
    val contents = RunDashboardManager.getInstance(project).dashboardContentManager
    val tabs = listOf("run-a", "run-b").map { id ->
      Content(id).also { content ->
        val handler = object : ProcessHandler() {}
        handler.putUserData(RunDashboardComponentWrapper.CONTENT_ID_KEY, id)
        content.putUserData(RunContentDescriptor.DESCRIPTOR_KEY, RunContentDescriptor(handler))
        contents.addContent(content)
      }
    }
    val placeholderView = JLabel("placeholder")
    registerViewBinder(Placeholder::class.java, ViewBinder { _, _ -> placeholderView })
    IdeaPluginDescriptor.load() // the wrapper's view binder is plugin.xml's
    val lifetime = LifetimeDefinition()
    try {
      val projectId = RdProjectId(project.name)
      assertSame(contents.component, BeRunDashboardComponentWrapper("run-b", Placeholder(), projectId).getView(lifetime))
      assertSame(tabs[1], contents.selectedContent)
      assertSame(placeholderView, BeRunDashboardComponentWrapper("gone", Placeholder(), projectId).getView(lifetime))
    } finally {
      lifetime.terminate()
      ProjectManager.getInstance().openProjects.remove(project)
    }
  }
}
