package com.jetbrains.thinclient.connection.state

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import java.net.URI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// The thin client's connection: the link it connects by and the state its connection flow is in.
class ConnectionServices private constructor() {
  @Volatile
  var link: URI? = null
    private set

  fun updateLink(uri: URI) {
    link = uri
  }

  fun getConnectionFlowResult(): ConnectionHandler = connectionHandler

  fun setState(kind: ConnectionStateKind) = connectionHandler.setState(kind)

  // Holds the state; whoever learns of a change sets it, the starter waits on it.
  class ConnectionHandler {
    private val state = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)
    private val view = object : IPropertyViewWithFlow<ConnectionStateKind> {
      override fun asFlow(): Flow<ConnectionStateKind> = state
    }

    fun getState(): IPropertyViewWithFlow<ConnectionStateKind> = view

    fun setState(kind: ConnectionStateKind) {
      state.value = kind
    }
  }

  companion object {
    val connectionHandler = ConnectionHandler()
    val instance = ConnectionServices()

    fun setConnectionState(kind: ConnectionStateKind) = connectionHandler.setState(kind)
  }
}
