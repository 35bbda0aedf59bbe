// Stand-in for the rd platform's LifetimedService: only the members this project calls. The service lives until disposed.
package com.jetbrains.rd.platform.util.idea

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

abstract class LifetimedService {
  private val definition = LifetimeDefinition()

  val serviceLifetime: Lifetime get() = definition

  open fun dispose() = definition.terminate()
}
