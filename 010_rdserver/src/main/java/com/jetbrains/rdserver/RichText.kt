package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.uiautomation.RichText
import java.awt.Color

/** The text as rich text shown with the attributes. */
fun String.toRichText(attributes: SimpleTextAttributes): RichText = RichText(this, attributes)

/** The text as rich text, in the given colour (the default one when null). */
fun toRichText(text: String, foreground: Color?): RichText =
  RichText(text, foreground?.let { SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN, it) })

/** The text as rich text in the default attributes. */
fun String.toRichAttributedText(): RichText = RichText(this)
