/*
 * Wraps a structure-change event as a suspending lambda that starts syncing the binding from the
 * captured root.
 */
package com.jetbrains.rdserver.projectView

internal class BackendProjectViewPaneBindingTreeStructureChangedClosure(
    private val binding: BackendProjectViewPaneBinding,
    private val root: Any?
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A null root throws NullPointerException here.
        binding.startSyncingSuspending(root!!)
    }
}
