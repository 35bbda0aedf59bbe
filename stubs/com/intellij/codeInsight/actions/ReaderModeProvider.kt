// Stand-in for the IntelliJ Platform's ReaderModeProvider: only the members this project calls.
package com.intellij.codeInsight.actions

interface ReaderModeProvider {
  enum class ReaderMode { LIBRARIES, READ_ONLY, LIBRARIES_AND_READ_ONLY }
}
