/*
 * Exposes a Boolean flow whose collect always forwards to the source, handing it the caller's
 * collector wrapped in a FilterCollector.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowWrapper(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(FilterCollector<Boolean>(collector))
}
