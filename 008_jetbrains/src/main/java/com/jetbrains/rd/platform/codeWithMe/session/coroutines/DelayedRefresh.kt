package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import com.jetbrains.rd.platform.codeWithMe.session.core.model.StateSnapshotFactory
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration

/**
 * Pushes a fresh state snapshot to this node once per [period] while the scope is active.
 */
@Suppress("ReturnCount", "NestedBlockDepth")
internal suspend fun Node.delayedRefresh(period: Duration) = coroutineScope {
    while (isActive) {
        update(StateSnapshotFactory.create())
        delay(period)
    }
}
