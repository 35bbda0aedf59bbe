// Stand-in for the rd IDE model's QuickDocElementInfo: the quick documentation a client shows.
package com.jetbrains.rd.ide.model

data class QuickDocElementInfo(val html: String)
