/*
 * Exposes one shared Logger, registered under the Environment class category.
 */
package com.intellij.cwm.frontend.fingerprint

import com.intellij.openapi.diagnostic.Logger

object FrontendLog {
  val logger: Logger = Logger.getInstance(Environment::class.java)
}
