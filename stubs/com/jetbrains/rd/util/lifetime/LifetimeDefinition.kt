// Stand-in for the rd framework's LifetimeDefinition: only the members this project calls.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime get() = this

  // The flag (termination while an action of the lifetime runs) changes nothing here.
  fun terminate(supportsTerminationUnderExecuting: Boolean = false) = terminateActions()
}
