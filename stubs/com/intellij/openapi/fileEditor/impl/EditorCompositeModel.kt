// Stand-in for the IntelliJ Platform's EditorCompositeModel: the editors a composite shows.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider

data class EditorCompositeModel(val fileEditorAndProviderList: List<FileEditorWithProvider>)
