// Stand-in for the rd platform's RdProjectId.toProject(): only the members this project calls.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.ide.model.RdProjectId

// The open project the id names (here a project's id is its name).
fun RdProjectId.toProject(): Project =
  ProjectManager.getInstance().openProjects.firstOrNull { it.name == value } ?: error("no open project $value")
