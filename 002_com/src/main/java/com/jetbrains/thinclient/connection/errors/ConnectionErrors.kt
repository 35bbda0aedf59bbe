package com.jetbrains.thinclient.connection.errors

// Why a connection attempt of the thin client failed.
open class ConnectionFailure(message: String) : Exception(message)

// A session could not take up a new connection.
class ConnectionException(message: String) : ConnectionFailure(message)

class ThinClientConnectionException(message: String) : ConnectionFailure(message)

// Failures that another attempt will not mend: the reconnect loop passes them on.
open class RetryableException(message: String) : Exception(message)

class ThinClientConnectionRejectedException(val reason: String) : RetryableException("The host rejected the connection: $reason")

class CancelledException : Exception("The connection was cancelled")

class ErrorResponseException(message: String) : Exception(message)

class RetriesExhaustedException(id: String, retries: Int) : Exception("Could not connect to $id in $retries attempts")
