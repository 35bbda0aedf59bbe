package com.intellij.cwm.plugin.common.control.following

import javax.swing.JPanel

// One side of the coloured frame drawn round the editor while following: an opaque strip in the lead's colour.
internal class StatePaneControllerCreateBorderLineClosure : JPanel() {
  init {
    isOpaque = true
  }
}
