// Stand-in for the IntelliJ Platform's FileEditorProviderManager: the providers plugin.xml registers that accept a file.
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class FileEditorProviderManager {
  private val providers = ExtensionPointName<FileEditorProvider>("com.intellij.fileEditorProvider")

  /**
   * Gives every accepting provider in registration order; the IntelliJ Platform also orders
   * providers and drops some according to their FileEditorPolicy.
   */
  fun getProviderList(project: Project, file: VirtualFile): List<FileEditorProvider> =
    providers.extensionList.filter { it.accept(project, file) }

  suspend fun getProvidersAsync(project: Project, file: VirtualFile): List<FileEditorProvider> = getProviderList(project, file)

  companion object {
    private val instance = FileEditorProviderManager()

    fun getInstance(): FileEditorProviderManager = instance
  }
}
