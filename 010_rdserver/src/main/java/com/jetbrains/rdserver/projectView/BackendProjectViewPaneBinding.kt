/*
 * Mirrors a Swing tree model into a client's pane model and answers the client's expand and
 * navigate requests. Each tree node gets an int id in `ids`, and `model.nodes` holds one entry per
 * id. Full resyncs, insertions and removals all run under this object's lock. Tree listener events
 * are read on the caller's thread and then applied in coroutines on `scope`. Path lookups walk the
 * live tree by each child's `toString()`, expanding mirrored ids on the way down.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.RdProjectViewNode
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.IdentityHashMap
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel

/**
 * Mirrors the host's project view tree into a client's pane model, each node under an id of its own,
 * and carries out the client's requests: expand a node, or the nodes down to a path or file, and select a file's node.
 */
class BackendProjectViewPaneBinding(private val tree: TreeModel, private val model: RdProjectViewPaneModel, private val scope: CoroutineScope) {
  /** A node added or removed under a parent. */
  class ChildInfo(val node: Any, val index: Int)

  /**
   * Keys are compared by reference, not `equals`, so two equal-looking nodes still get separate
   * ids.
   */
  private val ids = IdentityHashMap<Any, Int>()
  /**
   * Never reset, not even by a full resync, so an id is never handed out twice in this binding's
   * life.
   */
  private var nextId = 0

  init {
    model.expandById.advise { id -> scope.launch { BackendProjectViewPaneBindingClosure2x1(this@BackendProjectViewPaneBinding, id)(this) } }
    model.expandByPath.set { path -> coroutineScope { BackendProjectViewPaneBindingClosure3x1(this@BackendProjectViewPaneBinding, path)(this) } }
    model.expandByFileId.set { file -> coroutineScope { BackendProjectViewPaneBindingClosure4x1(this@BackendProjectViewPaneBinding, file)(this) } }
    model.navigate.advise { navigation -> scope.launch { BackendProjectViewPaneBindingClosure5x1(this@BackendProjectViewPaneBinding, navigation)(this) } }
    // The leaf flag and the child list are read when the event fires; the mirror is updated later
    // in a launched coroutine.
    tree.addTreeModelListener(object : TreeModelListener {
      override fun treeNodesInserted(e: TreeModelEvent) {
        val (node, children) = e.parentAndChildren()
        scope.launch { BackendProjectViewPaneBindingTreeNodesInsertedClosure(this@BackendProjectViewPaneBinding, node, tree.isLeaf(node), children)() }
      }

      override fun treeNodesRemoved(e: TreeModelEvent) {
        val (node, children) = e.parentAndChildren()
        scope.launch { BackendProjectViewPaneBindingTreeNodesRemovedClosure(this@BackendProjectViewPaneBinding, node, tree.isLeaf(node), children)() }
      }

      override fun treeStructureChanged(e: TreeModelEvent) {
        scope.launch { BackendProjectViewPaneBindingTreeStructureChangedClosure(this@BackendProjectViewPaneBinding, tree.root)() }
      }

      override fun treeNodesChanged(e: TreeModelEvent) {}
    })
  }

  /**
   * Pairs each child with its index, e.g. children [a, b] at indices [0, 3] give ChildInfo(a, 0)
   * and ChildInfo(b, 3).
   */
  private fun TreeModelEvent.parentAndChildren() = treePath.lastPathComponent to children.indices.map { ChildInfo(children[it], childIndices[it]) }

  suspend fun waitTreeModelReady() = coroutineScope { BackendProjectViewPaneBindingWaitTreeModelReadyClosure2()(this) }

  /**
   * Drops every id, node and expansion, then mirrors the tree again from `root`, which gets a null
   * parent id.
   */
  @Synchronized
  fun startSyncingSuspending(root: Any) {
    ids.clear()
    model.nodes.clear()
    model.expanded.clear()
    addSubtree(root, null)
  }

  @Synchronized
  fun treeNodesInsertedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) {
    // A null or unmirrored parent makes the whole event a no-op.
    val parentId = ids[node ?: return] ?: return
    // Inserting children can turn a leaf parent into a branch, so its flag is refreshed before the
    // children are added.
    model.nodes.computeIfPresent(parentId) { _, it -> it.copy(isLeaf = isLeaf) }
    children.forEach { addSubtree(it.node, parentId) }
  }

  @Synchronized
  fun treeNodesRemovedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) {
    val parentId = ids[node ?: return] ?: return
    // Removal can turn the parent into a leaf, so its flag is refreshed the same way.
    model.nodes.computeIfPresent(parentId) { _, it -> it.copy(isLeaf = isLeaf) }
    children.forEach { removeSubtree(it.node) }
  }

  /**
   * Ids with no node are ignored, and this method takes no lock.
   */
  fun expandByIdSuspending(id: Int) {
    if (model.nodes.containsKey(id)) model.expanded += id
  }

  /** Expands the nodes named by the path's parts, from the root's children down; the id of the last, or null where one is missing. */
  @Synchronized
  fun expandByPathSuspending(path: String): Int? {
    // For "src/main", the root and then "src" are expanded, and the id of "main" is returned
    // unexpanded. An empty path returns the root's id.
    var node = tree.root
    for (name in path.split('/').filter { it.isNotEmpty() }) {
      expandByIdSuspending(ids[node] ?: return null)
      node = (0 until tree.getChildCount(node)).map { tree.getChild(node, it) }.firstOrNull { it.toString() == name } ?: return null
    }
    return ids[node]
  }

  fun expandByIdSuspending(fileId: RdFileId): Int? = expandByPathSuspending(fileId.path)

  fun navigateSuspending(navigation: RdProjectViewNavigation) {
    model.selected.value = expandByIdSuspending(navigation.fileId) ?: return
  }

  /**
   * Ids are assigned in pre-order: a root with children A (which has child C) and B gives root 0,
   * A 1, C 2, B 3.
   */
  private fun addSubtree(node: Any, parentId: Int?) {
    val id = nextId++
    ids[node] = id
    model.nodes[id] = RdProjectViewNode(id, parentId, node.toString(), tree.isLeaf(node))
    for (i in 0 until tree.getChildCount(node)) addSubtree(tree.getChild(node, i), id)
  }

  /**
   * Descendants are found through the tree's current children, and nodes that were never mirrored
   * are skipped.
   */
  private fun removeSubtree(node: Any) {
    val id = ids.remove(node) ?: return
    model.nodes.remove(id)
    model.expanded.remove(id)
    for (i in 0 until tree.getChildCount(node)) removeSubtree(tree.getChild(node, i))
  }

  companion object {
    private val binding = Any()

    fun haltOnDisposal(): Any? = binding
  }
}
