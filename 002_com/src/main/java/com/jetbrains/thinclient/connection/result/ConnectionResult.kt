package com.jetbrains.thinclient.connection.result

// How the connection flow ended; handle() carries it out.
interface ConnectionResult {
  fun handle()
}
