/*
 * Exposes one shared Logger, keyed by the TransportRegistry class and made static for Java callers
 * by JvmStatic.
 */
package com.jetbrains.rd.platform.codeWithMe.session

import com.intellij.openapi.diagnostic.Logger

object Log {
  @JvmStatic
  val logger: Logger = Logger.getInstance(TransportRegistry::class.java)
}
