// Stand-in for the IntelliJ Platform's remote-development telemetry scope: only the members this project calls.
package com.intellij.remoteDev.tracing

import com.intellij.platform.diagnostic.telemetry.Scope

val RDCT: Scope = Scope("rdct")
