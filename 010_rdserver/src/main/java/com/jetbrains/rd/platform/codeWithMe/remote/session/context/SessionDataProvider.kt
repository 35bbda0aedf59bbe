package com.jetbrains.rd.platform.codeWithMe.remote.session.context

import com.jetbrains.rd.platform.codeWithMe.remote.model.data.SessionData

/** Gives a session's data, asking whoever holds it. */
fun interface SessionDataProvider {
  suspend fun requestData(): SessionData
}
