// Stand-in for the IntelliJ Platform's `application` shortcut (the running Application): only the members this project calls.
package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

val application: Application
  @JvmName("applicationProperty") get() = ApplicationManager.getApplication()

fun getApplication(): Application = ApplicationManager.getApplication()
