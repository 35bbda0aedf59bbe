package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.util.reactive.Signal

/** The patches of the host's documents and editors, as the client receives them. */
class DocumentsModel {
  val patches = Signal<RdPatch>()
}

val IProtocol.documentsModel: DocumentsModel
  get() = getOrCreateExtension(DocumentsModel::class) { DocumentsModel() }
