package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileCustomDataProvider
import com.intellij.psi.codeStyle.CodeStyleSettingsManager
import com.intellij.psi.codeStyle.CommonCodeStyleSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/** Sends a client the indent options of a file it has open: at once, and again each time the host's code style changes for it. */
class IndentOptionsVirtualFileCustomDataProvider : VirtualFileCustomDataProvider<ByteArray> {
  override fun getValues(project: Project, file: VirtualFile): Flow<ByteArray> {
    val changes = callbackFlow {
      val listener = IndentOptionsVirtualFileCustomDataProviderGetValuesClosure(project, file)(this)
      val manager = CodeStyleSettingsManager.getInstance(project)
      manager.addListener(listener)
      awaitClose { manager.removeListener(listener) }
    }
    return IndentOptionsVirtualFileCustomDataProviderGetValuesInlinedMapNotNullClosure(changes, file, project)
  }

  companion object {
    @Volatile
    var guardOne = false

    @Volatile
    var guardTwo = true

    /** Indent size, continuation indent, tab size and whether tabs are used, as the client reads them. */
    fun serialize(options: CommonCodeStyleSettings.IndentOptions): ByteArray {
      val bytes = ByteArrayOutputStream()
      DataOutputStream(bytes).use {
        it.writeInt(options.INDENT_SIZE)
        it.writeInt(options.CONTINUATION_INDENT_SIZE)
        it.writeInt(options.TAB_SIZE)
        it.writeBoolean(options.USE_TAB_CHARACTER)
      }
      return bytes.toByteArray()
    }
  }
}
