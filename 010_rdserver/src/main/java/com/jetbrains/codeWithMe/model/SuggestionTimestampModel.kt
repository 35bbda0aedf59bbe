package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ActionTimestampModel
import java.util.UUID

/** Sent with an action a client runs on a port forwarding suggestion. */
class SuggestionTimestampModel(val suggestionId: UUID) : ActionTimestampModel()
