// Stand-in for the IntelliJ Platform's UI DSL TopGap: the space above a row.
package com.intellij.ui.dsl.builder

enum class TopGap(internal val pixels: Int) { NONE(0), SMALL(8), MEDIUM(20) }
