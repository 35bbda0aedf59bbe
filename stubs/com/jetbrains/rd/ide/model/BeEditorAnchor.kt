// Stand-in for the rd IDE model's BeEditorAnchor: a position in an editor's text.
package com.jetbrains.rd.ide.model

data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)
