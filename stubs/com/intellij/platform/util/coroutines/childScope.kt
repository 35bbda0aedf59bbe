// Stand-in for the IntelliJ Platform's childScope: a named scope whose job is a child of this scope's.
package com.intellij.platform.util.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

fun CoroutineScope.childScope(name: String): CoroutineScope =
  CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[kotlinx.coroutines.Job]) + CoroutineName(name))
