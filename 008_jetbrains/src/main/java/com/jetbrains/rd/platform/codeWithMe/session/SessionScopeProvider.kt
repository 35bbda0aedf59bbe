package com.jetbrains.rd.platform.codeWithMe.session

import com.intellij.openapi.components.service
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

// Application service: the coroutine scope that lives as long as the client session.
class SessionScopeProvider(private val coroutineScope: CoroutineScope) {
  fun getCoroutineScope(): CoroutineScope = coroutineScope

  companion object {
    fun getInstance(): SessionScopeProvider = application.service()
  }
}
