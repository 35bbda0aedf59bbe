package com.intellij.cwm.plugin.common.control

import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.jetbrains.codeWithMe.model.RdUserModel
import java.awt.Color

/** The colour [user] is shown in (the background of the user's marker). */
fun getBackgroundColor(user: RdUserModel): Color = CodeWithMeColors.getMarkerAttributes(user).backgroundColor
