/*
 * Given a producer scope, sends one immediate Unit signal and returns a ChangeListener sending
 * into the same scope, so collectors see a value before any settings change.
 */
package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettingsListener
import com.jetbrains.rdserver.actions.ActionTimestamp
import kotlinx.coroutines.channels.ProducerScope

internal class IndentOptionsVirtualFileCustomDataProviderGetValuesClosure(
    private val project: Project,
    private val virtualFile: VirtualFile
) : suspend (ProducerScope<Unit>) -> CodeStyleSettingsListener {
    override suspend fun invoke(scope: ProducerScope<Unit>): CodeStyleSettingsListener {
        val useAction = IndentOptionsVirtualFileCustomDataProvider.guardTwo
        scope.trySend(Unit)
        val listener = ChangeListener(project, virtualFile, scope)
        // guardTwo is flipped from the value read before the signal, and only when an action
        // timestamp is present.
        if (ActionTimestamp.timestamp() != null) {
            IndentOptionsVirtualFileCustomDataProvider.guardTwo = !useAction
        }
        return listener
    }
}
