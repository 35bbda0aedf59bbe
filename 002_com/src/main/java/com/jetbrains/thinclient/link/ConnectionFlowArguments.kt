package com.jetbrains.thinclient.link

import java.net.URI

// What the connection flow is started with: the user's name and the join link.
data class ConnectionFlowArguments(val userName: String, val link: URI)
