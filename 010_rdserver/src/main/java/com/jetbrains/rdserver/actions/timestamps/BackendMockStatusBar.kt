package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar

/** The status bar a client's action sees on the host: the project's, showing the client's [editor] (if any). */
class BackendMockStatusBar(private val project: Project, val editor: FileEditor?) : StatusBar {
  override fun getProject(): Project = project
}
