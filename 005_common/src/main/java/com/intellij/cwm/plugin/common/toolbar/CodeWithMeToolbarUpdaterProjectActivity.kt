/*
 * Runs at project startup and fetches the toolbar updater service, whose construction triggers the
 * first toolbar refresh.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.openapi.components.serviceAsync
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity

private class CodeWithMeToolbarUpdaterProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    project.serviceAsync<CodeWithMeToolbarUpdater>()
  }
}
