/*
 * Checks that BackendProjectViewPaneBinding mirrors a Swing tree model into an
 * RdProjectViewPaneModel's nodes and follows node insertions and removals. It also checks that the
 * binding answers the pane's expandByPath, expandByFileId and navigate requests. The binding runs
 * in the test's runBlocking scope, so each check first yields a few times to let the pending work
 * run.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel

class ProjectViewPaneBindingTest {
  @Test
  fun `the host's project view reaches the client's pane, follows its changes, and opens where the client asks`() = runBlocking {
    val src = DefaultMutableTreeNode("src").apply { add(DefaultMutableTreeNode("main.kt")) }
    val readme = DefaultMutableTreeNode("README.md")
    val tree = DefaultTreeModel(DefaultMutableTreeNode("demo").apply { add(src); add(readme) })
    val pane = RdProjectViewPaneModel()
    BackendProjectViewPaneBinding(tree, pane, this)
    // Yields five times, so coroutines that share this single-threaded scope with the test can
    // handle the pending changes.
    suspend fun settle() = repeat(5) { yield() }
    // Maps each node's name to its parent's name, with null for the root; the names in this tree
    // are unique, so no entry is lost.
    fun names() = pane.nodes.values.associate { it.name to it.parentId?.let { id -> pane.nodes.getValue(id).name } }

    // Fires a full structure change for the tree; the pane is expected to hold all four nodes
    // afterwards.
    tree.reload()
    settle()
    assertEquals(mapOf("demo" to null, "src" to "demo", "main.kt" to "src", "README.md" to "demo"), names())

    tree.insertNodeInto(DefaultMutableTreeNode("util.kt"), src, 1)
    tree.removeNodeFromParent(readme)
    settle()
    // The inserted util.kt appears under src, and the removed README.md is gone.
    assertEquals(mapOf("demo" to null, "src" to "demo", "main.kt" to "src", "util.kt" to "src"), names())

    // Expanding a path expands its ancestors demo and src, and returns the node for util.kt.
    val util = pane.expandByPath.startSuspending("src/util.kt")
    assertEquals(setOf("demo", "src"), pane.expanded.map { pane.nodes.getValue(it).name }.toSet())
    // A file that is absent from the tree gives null.
    assertEquals(null, pane.expandByFileId.startSuspending(RdFileId("src/missing.kt")))
    pane.navigate.fire(RdProjectViewNavigation(RdFileId("src/util.kt")))
    settle()
    // Navigating by file id selects the same node that expandByPath returned.
    assertEquals(util, pane.selected.value)
  }
}
