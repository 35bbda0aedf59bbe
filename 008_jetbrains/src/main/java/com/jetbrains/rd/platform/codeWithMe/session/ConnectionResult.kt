package com.jetbrains.rd.platform.codeWithMe.session

// What connecting to a session gives.
interface ConnectionResult {
  val name: String
}
