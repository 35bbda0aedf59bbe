package com.jetbrains.thinclient.connection.result

// The link is for another build of the client: the starter reports it and does not go on.
object BuildMismatch : ConnectionResult {
  override fun handle() {}
}
