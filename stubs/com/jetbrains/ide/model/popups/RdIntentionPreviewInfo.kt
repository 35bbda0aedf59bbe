// Stand-in for the rd IDE model's RdIntentionPreviewInfo: an intention's preview, as HTML.
package com.jetbrains.ide.model.popups

data class RdIntentionPreviewInfo(val html: String)
