package com.intellij.cwm.plugin.common.control.following

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

// Marks the editors of the project with the other users' presence; started once users show up.
class CodeWithMeEditorMarkService(val project: Project) {
  companion object {
    fun getInstance(project: Project): CodeWithMeEditorMarkService = project.service()
  }
}
