// Stand-in for the rd IDE model's ClipboardContent: only the members this project calls.
package com.jetbrains.rd.ide.model

data class ClipboardContent(val text: String, val remoteFiles: List<RemoteFileAddress>, val internal: Boolean)
