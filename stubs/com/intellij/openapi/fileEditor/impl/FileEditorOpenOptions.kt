// Stand-in for the IntelliJ Platform's FileEditorOpenOptions: only the members this project calls.
package com.intellij.openapi.fileEditor.impl

data class FileEditorOpenOptions(val reuseOpen: Boolean = true, val selectAsCurrent: Boolean = true)
