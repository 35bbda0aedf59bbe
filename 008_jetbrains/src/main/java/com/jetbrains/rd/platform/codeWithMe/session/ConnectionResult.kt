package com.jetbrains.rd.platform.codeWithMe.session

// What connecting to a session gives.
interface ConnectionResult {
  val name: String

  companion object {
    // The guard mark the obfuscated checks read (null on the straight path).
    @JvmStatic
    fun getCheckpoints(): String? = com.jetbrains.rd.platform.codeWithMe.clientstate.Checkpoint.current()
  }
}
