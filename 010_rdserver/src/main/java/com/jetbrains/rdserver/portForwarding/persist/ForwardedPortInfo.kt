package com.jetbrains.rdserver.portForwarding.persist

/** What is kept of a direct forwarded port between runs: its host port and labels. */
data class ForwardedPortInfo(val hostPort: Int, val labels: Set<String>)
