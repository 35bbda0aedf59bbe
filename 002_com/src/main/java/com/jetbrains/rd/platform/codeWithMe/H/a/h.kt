package com.jetbrains.rd.platform.codeWithMe.H.a

// A flag of the connection that the reconnect loop clears once a connection is made (the code does not name it).
class h private constructor() {
  @Volatile
  var value: Boolean = false
    private set

  fun H(value: Boolean) {
    this.value = value
  }

  companion object {
    private val instance = h()

    fun J(): h = instance
  }
}
