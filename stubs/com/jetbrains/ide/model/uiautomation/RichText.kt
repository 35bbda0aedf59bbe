// Stand-in for the rd UI model's rich text: a text with its attributes.
package com.jetbrains.ide.model.uiautomation

import com.intellij.ui.SimpleTextAttributes

data class RichText(val text: String, val attributes: SimpleTextAttributes? = null)
