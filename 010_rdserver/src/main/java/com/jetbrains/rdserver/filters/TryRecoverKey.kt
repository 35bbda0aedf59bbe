package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes

// The keys a filter's plain attributes are matched against, so that a client can draw them in its own scheme.
private val RECOVERABLE_KEYS = listOf(CodeInsightColors.HYPERLINK_ATTRIBUTES, CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES)

/** The key whose attributes in [scheme] are [attributes], or null when none is. */
internal fun tryRecoverKey(scheme: EditorColorsScheme, attributes: TextAttributes?): TextAttributesKey? =
    attributes?.let { RECOVERABLE_KEYS.firstOrNull { key -> scheme.getAttributes(key) == attributes } }
