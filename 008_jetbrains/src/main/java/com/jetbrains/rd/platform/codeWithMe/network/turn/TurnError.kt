/*
 * Error for TURN failures, which catch (e: Exception) blocks do not intercept.
 */
package com.jetbrains.rd.platform.codeWithMe.network.turn

class TurnError(message: String?, cause: Throwable? = null) : Error(message, cause)
