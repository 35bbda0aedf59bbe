/*
 * Supplies the package-wide logger, registered under the BePopupSettings class.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.diagnostic.Logger

internal val logger: Logger = Logger.getInstance(BePopupSettings::class.java)
