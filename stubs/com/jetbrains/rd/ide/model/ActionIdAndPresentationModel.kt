// Stand-in for the rd IDE model's ActionIdAndPresentationModel: an action's presentation, by the action's id.
package com.jetbrains.rd.ide.model

data class ActionIdAndPresentationModel(val id: String, val presentation: ActionPresentationModel)
