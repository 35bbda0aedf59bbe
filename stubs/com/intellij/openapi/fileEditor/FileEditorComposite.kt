// Stand-in for the IntelliJ Platform's FileEditorComposite: the editors opened for one file.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider

interface FileEditorComposite {
  val allEditors: List<FileEditor>
  val allEditorsWithProviders: List<FileEditorWithProvider>

  companion object {
    /** No editors: the file was not opened. */
    val EMPTY: FileEditorComposite = object : FileEditorComposite {
      override val allEditors: List<FileEditor> get() = emptyList()
      override val allEditorsWithProviders: List<FileEditorWithProvider> get() = emptyList()
    }
  }
}
