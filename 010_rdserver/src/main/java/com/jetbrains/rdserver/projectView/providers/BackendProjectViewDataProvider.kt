/*
 * Publishes action data for a client session's project view selection on the backend. dataSnapshot
 * reads the session and selection from the snapshot, then defines local helpers that turn the
 * selection into project view nodes and file system items. The helpers recompute the selection
 * each time they are called. Clipboard and delete providers are set only when the client has file
 * write access, while navigation, file, PSI and module keys are filled lazily from the same
 * helpers.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleGrouper
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {
    override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
        // Without a session or a selection nothing is put into the sink.
        val session = snapshot[BackendDataKeys.PROJECT_SESSION] ?: return
        val selection = snapshot[BackendDataKeys.PROJECT_VIEW_SELECTION] ?: return
        val project = session.project

        // Selected project view nodes, or null when none are selected
        fun nodes(): List<ProjectViewNode<*>>? {
            val nodes =
                selection.getNodes(session).mapNotNull {
                    // Tree nodes that are not project view nodes are dropped, so a selection of
                    // only such nodes ends up null.
                    it as? ProjectViewNode<*>
                }
            return nodes.ifEmpty { null }
        }

        // File system items behind the selected nodes, or null when there are none
        fun psiItems(): List<PsiFileSystemItem>? {
            val nodes = nodes() ?: return null
            // Nodes that resolve to no file or directory are skipped rather than failing the whole
            // list.
            val items = nodes.mapNotNull(this::findPsiFileSystemItem)
            return items.ifEmpty { null }
        }

        // Supplies copy/cut/paste providers working on the selected items
        val delegator =
            object : CopyPasteDelegator(project, JPanel()) {
                // The selection is read when the clipboard action asks for it; an empty array is
                // returned when nothing resolves.
                override fun getSelectedElements(): Array<PsiElement> =
                    psiItems()?.toTypedArray() ?: PsiElement.EMPTY_ARRAY
            }

        sink[LangDataKeys.IDE_VIEW] =
            BackendIdeView {
                psiItems()
            }

        // The write-access check runs once, while the snapshot is built; without access the key is
        // set to null.
        sink[PlatformDataKeys.COPY_PROVIDER] =
            withCheckingPermissions(session) {
                delegator.copyProvider
            }
        sink[PlatformDataKeys.CUT_PROVIDER] =
            withCheckingPermissions(session) {
                delegator.cutProvider
            }
        sink[PlatformDataKeys.PASTE_PROVIDER] =
            withCheckingPermissions(session) {
                delegator.pasteProvider
            }
        sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] =
            withCheckingPermissions(session) {
                BackendProjectViewDeleteElementProvider
            }

        sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) {
            // The cast treats every selected project view node as a Navigatable.
            @Suppress("UNCHECKED_CAST")
            nodes()?.toTypedArray() as Array<Navigatable>?
        }

        sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
            psiItems()?.map { it.virtualFile }?.toTypedArray()
        }

        sink.lazy(CommonDataKeys.VIRTUAL_FILE) {
            // Only the first resolved item is used, even when several are selected.
            psiItems()?.let { it.firstOrNull()?.virtualFile }
        }

        sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
            nodes()?.mapNotNull { it.value as? PsiElement }?.toTypedArray()
        }

        sink.lazy(LangDataKeys.PSI_ELEMENT) {
            nodes()?.firstNotNullOfOrNull { it.value as? PsiElement }
        }

        // The first selected directory wins. Otherwise the directory containing the first selected
        // file is used, and the items are resolved a second time for that fallback.
        sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
            psiItems()?.filterIsInstance<PsiDirectory>()?.firstOrNull()
                ?: psiItems()?.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
        }

        sink.lazy(PlatformCoreDataKeys.MODULE) {
            val items = psiItems() ?: return@lazy null
            // Example: two files in the same module give that module, but files from two different
            // modules give null, because the distinct list has two entries.
            items.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }.distinct().singleOrNull()
        }

        sink.lazy(LangDataKeys.MODULE_CONTEXT) {
            // A module context is given only when exactly one node is selected.
            nodes()?.singleOrNull()?.let { moduleContext(session.project, it.value) }
        }

        sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
            // With no selection, an empty array is still passed to moduleContexts.
            val selectedNodes = nodes() ?: emptyList()
            val values = selectedNodes.mapNotNull { it.value }

            moduleContexts(session.project, values.toTypedArray()).toTypedArray()
        }

        sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
            // Ignores the selection and builds one group per project module, each from that
            // module's file path.
            ModuleGrouper.instanceFor(session.project).allModules.map { ModuleGroup(listOf(it.moduleFilePath)) }
                .toTypedArray()
        }
    }

    /**
     *  Returns the getter's value only when the client has file write access,
     *  otherwise null.
     */
    private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
        val permissionManager = ClientPermissionManager.getInstance(session)

        if (!permissionManager.hasFileWriteAccess()) return null

        return getter()
    }

    /**
     * Resolution order: a node value that is already a file system item, then a PSI element's
     * containing file, then the node's virtual file looked up as PSI. Example: a node holding a
     * class element yields the file that declares it.
     */
    private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
        val psiFileSystemItem = node.value as? PsiFileSystemItem
        if (psiFileSystemItem != null) {
            return psiFileSystemItem
        }

        val psiElement = node.value as? PsiElement
        if (psiElement != null) {
            return psiElement.containingFile
        }

        // Reached only when the value is not PSI, and only project view nodes expose a virtual
        // file to fall back on.
        val projectViewNode = node as? ProjectViewNode<*> ?: return null
        val virtualFile = projectViewNode.virtualFile ?: return null

        return PsiUtilCore.findFileSystemItem(projectViewNode.project, virtualFile)
    }
}
