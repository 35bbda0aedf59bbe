// Stand-in for the IntelliJ Platform's EditorComposite: the editors of one file, with one of them selected. The model
// flow sets the editors; disposing ends the scope and the editors.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.Disposable
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class EditorComposite(
  val file: VirtualFile,
  model: Flow<EditorCompositeModel>,
  val project: Project,
  private val coroutineScope: CoroutineScope,
) : FileEditorComposite, Disposable {
  @Volatile
  private var editors: List<FileEditorWithProvider> = emptyList()
  private val selected = MutableStateFlow<FileEditorWithProvider?>(null)

  init {
    coroutineScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
      model.collect {
        editors = it.fileEditorAndProviderList
        if (selected.value !in editors) selected.value = editors.firstOrNull()
      }
    }
  }

  val selectedWithProvider: FileEditorWithProvider? get() = selected.value
  val selectedWithProviderFlow: StateFlow<FileEditorWithProvider?> get() = selected

  override val allEditors: List<FileEditor> get() = editors.map { it.fileEditor }
  override val allEditorsWithProviders: List<FileEditorWithProvider> get() = editors

  fun setSelectedEditor(providerId: String) {
    editors.firstOrNull { it.provider.editorTypeId == providerId }?.let { selected.value = it }
  }

  fun setSelectedEditor(editorWithProvider: FileEditorWithProvider) {
    if (editorWithProvider in editors) selected.value = editorWithProvider
  }

  override fun dispose() {
    coroutineScope.cancel()
    editors.forEach { it.fileEditor.dispose() }
  }
}
