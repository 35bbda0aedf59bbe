// Stand-in for the IntelliJ Platform's PrecomputedFlow: a composite model known in advance, given at once.
package com.intellij.openapi.fileEditor.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrecomputedFlow(val model: EditorCompositeModel, val fireFileOpened: Boolean) : Flow<EditorCompositeModel> {
  override suspend fun collect(collector: FlowCollector<EditorCompositeModel>) = collector.emit(model)
}
