// Stand-in for the IntelliJ Platform's ClientAppSession: only the members this project calls.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId

class ClientAppSession(val clientId: ClientId)
