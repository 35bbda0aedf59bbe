package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession

/** The client a request came from. */
class RequestExecutionContext(val session: ClientAppSession)
