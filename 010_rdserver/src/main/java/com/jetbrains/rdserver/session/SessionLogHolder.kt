/*
 * Holds the shared session logger. JvmName exposes it to Java as SessionLogHolder.LOG.
 */
@file:JvmName("SessionLogHolder")

package com.jetbrains.rdserver.session

import com.intellij.openapi.diagnostic.Logger

val LOG: Logger = Logger.getInstance(RemoteSessionService::class.java)
