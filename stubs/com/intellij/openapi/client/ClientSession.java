// Stand-in for the IntelliJ Platform's ClientSession (an app or project session of one client): only what this project uses.
package com.intellij.openapi.client;

public interface ClientSession {
}
