package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.flow.FlowCollector

/** On each change, the file's current indent options, serialized, go on to the collector; none where the file has none. */
internal class IndentOptionsVirtualFileCustomDataProviderGetValuesInlinedMapNotNullClosure1x2(
  private val collector: FlowCollector<ByteArray>,
  private val virtualFile: VirtualFile,
  private val project: Project,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    val options = IndentOptionsVirtualFileCustomDataProviderGetValuesCurrentIndentOptionsClosure2x1(virtualFile, project)() ?: return
    collector.emit(IndentOptionsVirtualFileCustomDataProvider.serialize(options))
  }
}
