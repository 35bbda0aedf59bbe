// Stand-in for the rd IDE model's RdFileEditorId: names one editor opened for a client.
package com.jetbrains.rd.ide.model

data class RdFileEditorId(val id: Int)
