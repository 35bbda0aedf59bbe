/*
 * Suspending inline shorthand that passes from and to unchanged to awaitTimeout.
 */
package com.jetbrains.rd.platform.codeWithMe.session.coroutines

internal suspend inline fun ConnectionWatchdog.runTimeoutCheck(from: Long, to: Long) = this.awaitTimeout(from, to)
