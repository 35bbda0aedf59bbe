/*
 * Declares a module-internal logger keyed to the BackendEditorMouseHoverPopupHost class.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.openapi.diagnostic.Logger

internal val logger = Logger.getInstance(BackendEditorMouseHoverPopupHost::class.java)
