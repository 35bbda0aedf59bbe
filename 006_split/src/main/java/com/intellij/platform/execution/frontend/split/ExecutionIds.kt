package com.intellij.platform.execution.frontend.split

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey

// The id of the run a UI element belongs to.
val EXECUTION_ID_KEY: DataKey<Long> = DataKey.create("executionId")

fun DataContext.getExecutionId(): Long? = EXECUTION_ID_KEY.getData(this)
