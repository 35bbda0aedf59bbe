package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.uiautomation.BeRichText

/** The text as rich text shown with the attributes. */
fun String.toRichText(attributes: SimpleTextAttributes): BeRichText = BeRichText(this, attributes)
