package com.intellij.cwm.plugin.common.connection

import com.jetbrains.codeWithMe.model.GuestTerminationReason

// Why a guest's session ended, with the host's message if it sent one.
data class GuestTerminationReasonsData(val reason: GuestTerminationReason, val message: String? = null)
