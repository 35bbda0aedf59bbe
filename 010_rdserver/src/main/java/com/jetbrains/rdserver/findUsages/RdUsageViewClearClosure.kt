/*
 * Empties both the view's indexed usages and the session's published usage items.
 */
package com.jetbrains.rdserver.findUsages

import kotlinx.coroutines.CoroutineScope

internal class RdUsageViewClearClosure(
    private val view: RdUsageView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.usages.clear()
        view.usageSession.usages.items.clear()
    }
}
