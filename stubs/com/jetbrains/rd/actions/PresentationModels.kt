// Stand-in for the rd platform's Presentation.toModel: an action's presentation as sent to the front end.
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.ide.model.ActionPresentationModel

@Suppress("UNUSED_PARAMETER")
fun Presentation.toModel(action: AnAction): ActionPresentationModel = ActionPresentationModel(text, isEnabled, isVisible)
