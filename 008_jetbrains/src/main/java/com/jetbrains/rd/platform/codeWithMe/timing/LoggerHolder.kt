/*
 * Defines one shared top-level logger, created under the ClientWireRegistry class's category.
 */
package com.jetbrains.rd.platform.codeWithMe.timing

import com.intellij.openapi.diagnostic.Logger

val logger: Logger = Logger.getInstance(ClientWireRegistry::class.java)
