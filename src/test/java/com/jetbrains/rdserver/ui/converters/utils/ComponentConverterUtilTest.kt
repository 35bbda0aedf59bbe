/*
 * Checks that setTextFrom strips the mnemonic marker from a label's text and keeps the marked
 * letter's position as the shortcut index.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.setTextFrom
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ComponentConverterUtilTest {
  @Test
  fun `a label shows its text without the mnemonic marker and keeps the marked letter as its shortcut`() {
    val label = BeLabel()
    label.setTextFrom("Save ${UIUtil.MNEMONIC}as")
    assertEquals("Save as", label.text.value)
    // The marker follows "Save ", so the marked letter a sits at index 5 of "Save as".
    assertEquals(5, label.shortcutIndex.value)
  }
}
