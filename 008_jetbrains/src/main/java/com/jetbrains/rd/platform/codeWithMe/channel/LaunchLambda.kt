/*
 * Starts two sibling coroutines in a caller-supplied scope: one running ThrottleLaunch with the
 * delegate, one invoking a ChannelConsumer built from the build info.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchLambda
constructor(
  private val buildInfo: BuildInfo,
  private val delegate: Throttle
) {
  // Returns without waiting for either coroutine; both are children of the scope, so cancelling
  // the scope cancels them.
  suspend operator fun invoke(scope: CoroutineScope) {
    scope.launch { ThrottleLaunch(buildInfo, delegate) }
    scope.launch { ChannelConsumer(buildInfo)(this) }
  }
}
