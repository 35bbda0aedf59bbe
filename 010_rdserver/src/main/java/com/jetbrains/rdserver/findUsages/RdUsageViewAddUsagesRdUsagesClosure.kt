/*
 * Converts a batch of usages to protocol models through the view, mapping each usage to its
 * converted form.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.usages.Usage
import com.jetbrains.rd.ide.model.RdUsageBase
import kotlinx.coroutines.CoroutineScope

internal class RdUsageViewAddUsagesRdUsagesClosure(
    private val newUsages: Collection<Usage>,
    private val view: RdUsageView
) : suspend (CoroutineScope) -> Map<Usage, RdUsageBase> {
    /**
     * Equal usages collapse into one key that holds the last conversion.
     */
    override suspend fun invoke(scope: CoroutineScope): Map<Usage, RdUsageBase> =
        newUsages.associateWith { usage -> view.convertUsage(usage) }
}
