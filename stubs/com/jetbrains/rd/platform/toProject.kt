// Stand-in for the rd platform's RdProjectId.toProject: the open project of that id (its name here).
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.ide.model.RdProjectId

fun RdProjectId.toProject(): Project =
  ProjectManager.getInstance().openProjects.firstOrNull { it.name == value } ?: error("no open project $value")
