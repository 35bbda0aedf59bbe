// Stand-in for the IntelliJ Platform's writeIntentReadAction: runs the action holding the application's lock.
package com.intellij.openapi.application

fun <T> writeIntentReadAction(action: () -> T): T = synchronized(ApplicationManager.getApplication()) { action() }
