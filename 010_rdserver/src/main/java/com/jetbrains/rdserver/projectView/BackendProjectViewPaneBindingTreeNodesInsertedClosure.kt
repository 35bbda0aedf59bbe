/*
 * Packages a tree-insertion event (node, leaf flag, children) as a suspending lambda that forwards
 * it to the binding's background insertion handler.
 */
package com.jetbrains.rdserver.projectView

internal class BackendProjectViewPaneBindingTreeNodesInsertedClosure(
    private val binding: BackendProjectViewPaneBinding,
    private val node: Any?,
    private val isLeaf: Boolean,
    private val children: List<BackendProjectViewPaneBinding.ChildInfo>
) : suspend () -> Unit {

    override suspend fun invoke() {
        binding.treeNodesInsertedBackground(node, isLeaf, children)
    }
}
