// Stand-in for the IntelliJ Platform's AdTheManagerV2: binds each file's document to the id the back end gives it, once per file.
package com.intellij.openapi.editor.impl.ad.v2

import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

class AdTheManagerV2 {
  private val boundIds = ConcurrentHashMap<VirtualFile, Any>()

  fun bindBackendDocEntity(file: VirtualFile, idProvider: (Document) -> Any) {
    boundIds.computeIfAbsent(file) { idProvider(FileDocumentManager.getInstance().getDocument(file)) }
  }

  companion object {
    private val instance = AdTheManagerV2()

    fun getInstance(): AdTheManagerV2 = instance
  }
}
