package com.jetbrains.thinclient.quickDoc

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** Provides the client's hover tooltips from the host; a new request ends the one before it. */
class ThinClientTooltipActionProvider {
  internal val currentLifetime = SequentialLifetimes(Lifetime.Eternal)
}
