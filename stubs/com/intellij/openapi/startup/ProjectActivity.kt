// Stand-in for the IntelliJ Platform's ProjectActivity: run once for each project after it opens.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

interface ProjectActivity {
  suspend fun execute(project: Project)
}
