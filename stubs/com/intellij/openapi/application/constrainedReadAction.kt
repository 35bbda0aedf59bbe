// Stand-in for the IntelliJ Platform's constrainedReadAction: a read action run once its constraints hold (here at once).
package com.intellij.openapi.application

@Suppress("UNUSED_PARAMETER")
suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T = readAction(action)
