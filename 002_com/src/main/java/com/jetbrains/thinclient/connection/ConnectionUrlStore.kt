package com.jetbrains.thinclient.connection

// The link the client was last started with: update() takes a new one, flush() makes it the stored one.
object ConnectionUrlStore {
  @Volatile
  private var pending: String? = null

  @Volatile
  var url: String? = null
    private set

  fun update(link: String) {
    pending = link
  }

  fun flush() {
    url = pending ?: return
  }
}
