/*
 * Suspend function object that holds a pane, a user manager and a lifetime. When invoked, it calls
 * Circle.isReady and ignores the result, then updates the pane with that user manager and
 * lifetime; the coroutine scope argument is unused.
 */
package com.intellij.cwm.plugin.common.control.oldUi

import com.intellij.cwm.plugin.common.users.UserManager
import com.jetbrains.rd.util.lifetime.Lifetime

import kotlinx.coroutines.CoroutineScope

internal class CWMCirclesPaneShowClosure2x1x1(outer: CWMCirclesPane, userManager: UserManager, lifetime: Lifetime) :
    suspend (CoroutineScope) -> Unit {
    private val outer: CWMCirclesPane
    private val userManager: UserManager
    private val lifetime: Lifetime
    init {
        this.outer = outer
        this.userManager = userManager
        this.lifetime = lifetime
    }

    override suspend fun invoke(p1: CoroutineScope) {
        Circle.isReady()
        outer.update(userManager, lifetime)
    }
}
