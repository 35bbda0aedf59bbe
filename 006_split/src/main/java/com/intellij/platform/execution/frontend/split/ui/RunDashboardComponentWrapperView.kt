/*
 * Binds a run dashboard wrapper view model to a Swing component. With a content id, it selects the
 * matching content in the project's dashboard content manager and returns the manager's component.
 * Otherwise, or when nothing matches, it falls back to the view of the nested content model.
 */
package com.intellij.platform.execution.frontend.split.ui

import com.intellij.execution.dashboard.RunDashboardManager
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.platform.execution.dashboard.RunDashboardComponentWrapper
import com.jetbrains.ide.model.uiautomation.BeRunDashboardComponentWrapper
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime

import javax.swing.JComponent

internal class RunDashboardComponentWrapperView : ViewBinder<BeRunDashboardComponentWrapper> {
  override fun bind(viewModel: BeRunDashboardComponentWrapper, lifetime: Lifetime): JComponent {
    // A null content id skips the dashboard lookup entirely.
    val contentId = viewModel.contentId ?: return viewModel.contentModel.getView(lifetime)
    val contentManager = RunDashboardManager.getInstance(viewModel.projectId.toProject()).dashboardContentManager
    // Select the dashboard content whose process handler carries the requested content id
    for (content in contentManager.contents) {
      // Contents lacking a descriptor or process handler are skipped rather than matched.
      val descriptor = content.getUserData(RunContentDescriptor.DESCRIPTOR_KEY) ?: continue
      val processHandler = descriptor.processHandler ?: continue
      if (contentId == processHandler.getUserData(RunDashboardComponentWrapper.CONTENT_ID_KEY)) {
        contentManager.setSelectedContent(content)
        // The first match wins.
        return contentManager.component
      }
    }
    return viewModel.contentModel.getView(lifetime)
  }
}
