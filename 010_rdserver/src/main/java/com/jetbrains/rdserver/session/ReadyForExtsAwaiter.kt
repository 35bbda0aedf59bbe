/*
 * Suspends until the solution's flag for extension registration next becomes true, then returns
 * the result.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.threading.coroutines.nextTrueValue

class ReadyForExtsAwaiter(
    private val solution: Solution
) {
    suspend fun await(): Boolean {
        return solution.solutionLifecycle.readyForExtsRegistration.nextTrueValue()
    }
}
