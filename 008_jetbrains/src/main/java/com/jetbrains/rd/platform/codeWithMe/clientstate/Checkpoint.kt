package com.jetbrains.rd.platform.codeWithMe.clientstate

// The states of a client connection: connecting, connected, and the ways it ends.
sealed class Checkpoint {
  // Guard marks recorded off the straight control flow of the current thread.
  companion object {
    private val recorded = ThreadLocal<String?>()

    fun current(): String? = recorded.get()

    fun record(mark: String) = recorded.set(mark)
  }
}

object ConnectingState : Checkpoint()

object ConnectedEvent : Checkpoint()

object Disconnected : Checkpoint()

object CancelledEvent : Checkpoint()

class ErrorState(val error: Throwable) : Checkpoint() {
  val name: String get() = error.message ?: error.javaClass.name

  override fun toString(): String = "ErrorState($name)"
}

class DeclinedEvent(val name: String) : Checkpoint() {
  override fun toString(): String = "DeclinedEvent($name)"
}

typealias CancelledValue = CancelledEvent
