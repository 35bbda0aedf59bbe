// Stand-in for the IntelliJ Platform's getOrLogException: only the members this project calls.
package com.intellij.openapi.diagnostic

fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure { logger.error(it.message ?: it.toString(), it) }.getOrNull()
