// Stand-in for the IntelliJ Platform's ModalityState.asContextElement(): the modality carried in a coroutine context.
package com.intellij.openapi.application

import kotlin.coroutines.CoroutineContext

fun ModalityState.asContextElement(): CoroutineContext = this
