/*
 * Runs as a suspend function value: the caller's coroutine scope hosts one child request per
 * nested group, each sent to the update session.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads the children of every nested action group concurrently and joins them into one list.
internal class CompositeIdWrapperGroupGetChildrenFlatListClosure1x1(
  private val group: CompositeIdWrapperGroup,
  private val session: SuspendingUpdateSession,
) : suspend (CoroutineScope) -> List<AnAction> {
  override suspend fun invoke(scope: CoroutineScope): List<AnAction> {
    // Actions that are not groups are left out of the result.
    val groups = group.actions.filterIsInstance<ActionGroup>()
    val deferred = groups.map { child -> scope.async { session.childrenSuspend(child) } }
    // Results keep group order, and one failed request fails the whole call.
    return deferred.awaitAll().flatten()
  }
}
