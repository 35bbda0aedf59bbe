package com.jetbrains.rdserver.findUsages

import com.intellij.usages.Usage
import com.jetbrains.rd.ide.model.RdUsageBase
import kotlinx.coroutines.CoroutineScope

internal class RdUsageViewAddUsagesClosure4(
    private val view: RdUsageView,
    private val rdUsages: Map<Usage, RdUsageBase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Publishes the converted batch as one item, then indexes the usages by their protocol index
        view.usageSession.usages.items.add(rdUsages.values.toList())
        view.usages.putAll(rdUsages.map { it.value.index to it.key })
    }
}
