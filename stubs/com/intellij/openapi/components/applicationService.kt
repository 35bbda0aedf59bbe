// Stand-in for the IntelliJ Platform's service<T>() without a receiver: the application's service.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager

inline fun <reified T : Any> service(): T = ApplicationManager.getApplication().service()
