// Stand-in for the rd IDE model's IconModel: an icon as sent to the client (its description and size).
package com.jetbrains.rd.ide.model

data class IconModel(val description: String, val width: Int, val height: Int)
