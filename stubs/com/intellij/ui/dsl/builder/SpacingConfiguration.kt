// Stand-in for the IntelliJ Platform's UI DSL SpacingConfiguration: the gaps between components (only the vertical one here).
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  val verticalComponentGap: Int
}
