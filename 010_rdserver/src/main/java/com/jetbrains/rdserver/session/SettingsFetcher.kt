/*
 * Suspends while asking the session context's data provider for session data, then returns that
 * data.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.platform.codeWithMe.remote.model.data.SessionData
import com.jetbrains.rd.platform.codeWithMe.remote.session.context.SessionContext

class SettingsFetcher(
    private val context: SessionContext
) {
    suspend fun fetch(): SessionData {
        // Asks the provider on every call, since nothing is cached here.
        return context.dataProvider().requestData()
    }
}
