// Stand-in for the IntelliJ Platform's com.intellij.util.application: the running Application.
package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

val application: Application get() = ApplicationManager.getApplication()
