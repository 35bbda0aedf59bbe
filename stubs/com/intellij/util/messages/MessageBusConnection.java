// Stand-in for the IntelliJ Platform's MessageBusConnection: subscriptions that last until the connection's disposable is disposed.
package com.intellij.util.messages;

public interface MessageBusConnection extends SimpleMessageBusConnection {
}
