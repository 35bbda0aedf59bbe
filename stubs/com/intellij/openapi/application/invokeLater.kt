// Stand-in for the IntelliJ Platform's invokeLater { }: runs the block later on the UI thread.
package com.intellij.openapi.application

fun invokeLater(runnable: () -> Unit) {
  ApplicationManager.getApplication().invokeLater(runnable, ModalityState.nonModal())
}
