/*
 * One logger shared across the terminal package, named after BackendTerminalManager.
 */
package com.jetbrains.rdserver.terminal

import com.intellij.openapi.diagnostic.Logger

internal val LOG: Logger = Logger.getInstance(BackendTerminalManager::class.java)
