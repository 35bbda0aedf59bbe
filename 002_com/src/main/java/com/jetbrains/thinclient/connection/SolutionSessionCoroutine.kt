package com.jetbrains.thinclient.connection

import com.intellij.openapi.rd.util.lifetimedCoroutineScope
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope

/** Runs the work for one solution entry in a coroutine scope bound to [lifetime]. */
internal class SolutionSessionCoroutine(
    private val lifetime: Lifetime,
    private val registry: SolutionRegistry,
    private val entry: Map.Entry<Int, Solution>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifetimedCoroutineScope(lifetime, SolutionEntryCoroutine(registry, entry))
    }
}
