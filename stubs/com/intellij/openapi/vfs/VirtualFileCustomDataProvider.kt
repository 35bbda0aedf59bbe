// Stand-in for the IntelliJ Platform's VirtualFileCustomDataProvider (data of a file sent to clients as it changes): only the members this project calls.
package com.intellij.openapi.vfs

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import kotlinx.coroutines.flow.Flow

interface VirtualFileCustomDataProvider<T : Any> {
  fun getValues(project: Project, file: VirtualFile): Flow<T>

  companion object {
    fun getPsiFileSafe(file: VirtualFile, project: Project): PsiFile? = PsiManager.getInstance(project).findFile(file)
  }
}
