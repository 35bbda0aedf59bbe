/*
 * Exposes one package-level logger, registered under the SessionJoiner class.
 */
package com.jetbrains.rd.platform.codeWithMe.join.session

import com.intellij.openapi.diagnostic.Logger

val log: Logger = Logger.getInstance(SessionJoiner::class.java)
