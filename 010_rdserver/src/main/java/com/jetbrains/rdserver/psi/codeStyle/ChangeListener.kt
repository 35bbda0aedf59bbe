/*
 * Turns code style settings change events into Unit signals on a producer channel. While guardOne
 * is false, events for another project or another file are dropped; while it is true, every event
 * is dropped.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettingsChangeEvent
import com.intellij.psi.codeStyle.CodeStyleSettingsListener
import kotlinx.coroutines.channels.ProducerScope

class ChangeListener internal constructor(
    private val project: Project,
    private val virtualFile: VirtualFile,
    private val scope: ProducerScope<Unit>
) : CodeStyleSettingsListener {
    override fun codeStyleSettingsChanged(event: CodeStyleSettingsChangeEvent) {
        if (!IndentOptionsVirtualFileCustomDataProvider.guardOne && event.project != project) {
            return
        }

        // A change without a file applies to every file; otherwise only changes for this file count
        val changedFile = event.virtualFile
        if (!IndentOptionsVirtualFileCustomDataProvider.guardOne) {
            if (changedFile != null && changedFile != virtualFile) return
        } else {
            return
        }

        // trySend does not suspend the callback; its result is ignored, so an undelivered signal
        // is lost.
        scope.trySend(Unit)
    }
}
