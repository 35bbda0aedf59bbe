package com.jetbrains.rd.platform.codeWithMe.util

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.rd.ide.model.RdTextAttributes
import java.awt.Color

/** The text attributes a presentation fragment carries over the protocol, as the UI draws them. */
fun RdTextAttributes.toInstance(): SimpleTextAttributes =
  SimpleTextAttributes(style(), fgColor()?.let { Color(it.argb(), true) })
