/*
 * Declares one shared top-level logger, registered under the Constants class; Java code sees it as
 * a static member of LogHolder.
 */
@file:JvmName("LogHolder")

package com.jetbrains.rd.platform.codeWithMe.channel

import com.intellij.openapi.diagnostic.Logger

val log: Logger = Logger.getInstance(Constants::class.java)
