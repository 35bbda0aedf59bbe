// Stand-in for the IntelliJ Platform's ClientSession (an app or project session of one client): only what this project uses.
// It is disposed when the client's session ends; what is registered under it ends with it.
package com.intellij.openapi.client;

import com.intellij.openapi.Disposable;

public interface ClientSession extends Disposable {
  @Override
  default void dispose() {}
}
