// Stand-in for the IntelliJ Platform's ClientId.asContextElement(): the client carried in a coroutine context.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext

fun ClientId.asContextElement(): CoroutineContext = ClientId.Element(this)
