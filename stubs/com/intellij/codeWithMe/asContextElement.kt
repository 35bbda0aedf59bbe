// Stand-in for the IntelliJ Platform's ClientId.asContextElement(): the client carried in a coroutine context.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

/** Keeps this client current in a coroutine, on whatever thread it resumes. */
fun ClientId.asContextElement(): CoroutineContext.Element = ClientId.currentId.asContextElement(this)
