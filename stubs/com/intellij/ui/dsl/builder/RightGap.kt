// Stand-in for the IntelliJ Platform's UI DSL RightGap: the space after a cell.
package com.intellij.ui.dsl.builder

enum class RightGap(internal val pixels: Int) { SMALL(6), COLUMNS(16) }
