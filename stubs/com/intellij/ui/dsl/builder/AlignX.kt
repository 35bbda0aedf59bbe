// Stand-in for the IntelliJ Platform's UI DSL AlignX: how a cell fills its row's width.
package com.intellij.ui.dsl.builder

enum class AlignX { LEFT, CENTER, RIGHT, FILL }
