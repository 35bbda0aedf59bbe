// Stand-in for the IntelliJ Platform's ProjectActivity: only the members this project calls.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

interface ProjectActivity {
  suspend fun execute(project: Project)
}
