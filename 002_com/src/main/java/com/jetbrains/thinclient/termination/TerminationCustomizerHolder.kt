/*
 * Single shared holder for the extension point where TerminationCustomizer implementations are
 * registered. The point's name is decoded and the point is created once, when the companion
 * initialises.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

class TerminationCustomizerHolder private constructor() {
    companion object {
        val instance = TerminationCustomizerHolder()

        @JvmStatic
        private val extensionPoint: ExtensionPointName<TerminationCustomizer> =
            ExtensionPointName.create(decodeString("", 106, intArrayOf(20, 114, 85, 21, 84, 58, 49)))
    }

    fun getExtensionPoint(): ExtensionPointName<TerminationCustomizer> = extensionPoint
}
