// Stand-in for the rd IDE model's highlighter properties: how a client lays a highlighter over its text.
package com.jetbrains.rd.ide.model

data class HighlighterProperties(val layer: Int)
