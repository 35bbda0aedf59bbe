// Stand-in for the rd IDE model's ActionModel: an action as the front end knows it, by id.
package com.jetbrains.rd.ide.model

data class ActionModel(val id: String, val isGroup: Boolean)
