// Stand-in for the rd framework's Logger.error: only the members this project calls.
package com.jetbrains.rd.util

fun Logger.error(message: String?, throwable: Throwable?) = log(message, throwable)
