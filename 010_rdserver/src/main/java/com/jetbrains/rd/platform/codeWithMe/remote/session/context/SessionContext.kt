package com.jetbrains.rd.platform.codeWithMe.remote.session.context

/** What a starting session is given: where its data comes from. */
class SessionContext(private val dataProvider: SessionDataProvider) {
  fun dataProvider(): SessionDataProvider = dataProvider
}
