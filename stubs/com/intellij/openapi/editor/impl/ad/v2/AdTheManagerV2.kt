// Stand-in for the IntelliJ Platform's AdTheManagerV2: binds each file's document to the id the back end gives it,
// once per file (the document holds the file's text as read then).
package com.intellij.openapi.editor.impl.ad.v2

import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class AdTheManagerV2 {
  private val boundIds = ConcurrentHashMap<VirtualFile, Any>()

  fun bindBackendDocEntity(file: VirtualFile, idProvider: (Document) -> Any) {
    boundIds.computeIfAbsent(file) { idProvider(Document(File(file.path).takeIf { it.isFile }?.readText().orEmpty())) }
  }

  companion object {
    private val instance = AdTheManagerV2()

    fun getInstance(): AdTheManagerV2 = instance
  }
}
