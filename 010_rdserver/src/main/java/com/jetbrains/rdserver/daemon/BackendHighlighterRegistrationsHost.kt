package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterProperties

/** The properties the host gives the highlighters it registers on a client. */
internal class BackendHighlighterRegistrationsHost {
    companion object {
        private const val DEFAULT_LAYER = 0

        fun createDefaultProperties(key: TextAttributesKey): HighlighterProperties = HighlighterProperties(DEFAULT_LAYER)
    }
}

/** A key travels to a client by its name; the client draws it in its own scheme. */
internal fun TextAttributesKey.toModel(): String = externalName()
