package com.intellij.cwm.plugin.common.rpc

// The lobby server does not know what a request named (it answered 404).
class ResourceNotFoundException(message: String, cause: Throwable) : Exception(message, cause)
