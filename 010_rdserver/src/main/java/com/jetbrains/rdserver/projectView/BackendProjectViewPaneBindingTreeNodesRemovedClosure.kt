/*
 * Packages a tree-removal event (node, leaf flag, removed children) as a suspending lambda that
 * forwards it to the binding's background removal handler.
 */
package com.jetbrains.rdserver.projectView

internal class BackendProjectViewPaneBindingTreeNodesRemovedClosure(
    private val binding: BackendProjectViewPaneBinding,
    private val node: Any?,
    private val isLeaf: Boolean,
    private val children: List<BackendProjectViewPaneBinding.ChildInfo>
) : suspend () -> Unit {

    override suspend fun invoke() {
        binding.treeNodesRemovedBackground(node, isLeaf, children)
    }
}
