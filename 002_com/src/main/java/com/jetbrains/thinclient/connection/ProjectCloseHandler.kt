/*
 * Tells the client project manager that a project is closing, before it is saved, and does so
 * where cancellation cannot interrupt it.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectCloseListener
import com.jetbrains.rd.platform.getRdProjectId

class ProjectCloseHandler: ProjectCloseListener {
  override fun projectClosingBeforeSave(project: Project) {
    // Only projects that have an rd project id are handled
    project.getRdProjectId() ?: return
    // This keeps cancellation from cutting the closing notification short.
    Cancellation.executeInNonCancelableSection {
      closeProject(project)
    }
  }

  private fun closeProject(project: Project) {
    ClientProjectManager.Companion.getInstance().onProjectClosing(project)
  }
}
