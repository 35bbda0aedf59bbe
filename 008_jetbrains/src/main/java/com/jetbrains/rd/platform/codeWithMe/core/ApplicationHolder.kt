package com.jetbrains.rd.platform.codeWithMe.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

// The application-wide coroutine scope the connection work runs in.
object ApplicationHolder {
  class Services(val scope: CoroutineScope)

  val context: CoroutineContext = Dispatchers.IO
  val services = Services(CoroutineScope(SupervisorJob() + context))
}
