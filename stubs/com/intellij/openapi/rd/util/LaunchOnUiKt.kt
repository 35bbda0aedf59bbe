// Stand-in for the IntelliJ Platform's Lifetime.launchOnUi: only the members this project calls.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

fun Lifetime.launchOnUi(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.EDT + context, block)
