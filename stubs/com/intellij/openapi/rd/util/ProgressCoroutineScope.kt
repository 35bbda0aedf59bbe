// Stand-in for the IntelliJ Platform's ProgressCoroutineScope: the scope a task with a progress indicator runs in.
package com.intellij.openapi.rd.util

import kotlinx.coroutines.CoroutineScope

interface ProgressCoroutineScope : CoroutineScope
