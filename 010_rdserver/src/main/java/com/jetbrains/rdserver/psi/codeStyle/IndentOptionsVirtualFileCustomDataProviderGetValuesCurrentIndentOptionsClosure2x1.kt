/*
 * Computes the current indent options for one file and project, returning null when guardOne is
 * set or the file has no PSI file.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.application.options.CodeStyle
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileCustomDataProvider
import com.intellij.psi.PsiFile
import com.intellij.psi.codeStyle.CommonCodeStyleSettings

internal class IndentOptionsVirtualFileCustomDataProviderGetValuesCurrentIndentOptionsClosure2x1(
    private val virtualFile: VirtualFile,
    private val project: Project
) : () -> CommonCodeStyleSettings.IndentOptions? {
    override fun invoke(): CommonCodeStyleSettings.IndentOptions? {
        if (IndentOptionsVirtualFileCustomDataProvider.guardOne) {
            return null
        }

        val psiFile: PsiFile = VirtualFileCustomDataProvider.getPsiFileSafe(virtualFile, project) ?: return null
        // Settings are looked up through the PSI file, while the indent options are then resolved
        // by the project and virtual file.
        val settings = CodeStyle.getSettings(psiFile)

        return settings.getIndentOptionsByFile(project, virtualFile, null, true, null)
    }
}
