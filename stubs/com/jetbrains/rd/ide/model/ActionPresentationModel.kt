// Stand-in for the rd IDE model's ActionPresentationModel: how an action is shown.
package com.jetbrains.rd.ide.model

data class ActionPresentationModel(val text: String?, val enabled: Boolean, val visible: Boolean)
