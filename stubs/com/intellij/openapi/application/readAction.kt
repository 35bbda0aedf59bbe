// Stand-in for the IntelliJ Platform's readAction: runs the action while no write action runs (they hold the application's lock).
package com.intellij.openapi.application

suspend fun <T> readAction(action: () -> T): T = synchronized(ApplicationManager.getApplication()) { action() }
