package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession

/** Answers a client's requests to update its menus and toolbars from the host's actions. */
class BackendAsyncActionHost(private val session: ClientAppSession)
