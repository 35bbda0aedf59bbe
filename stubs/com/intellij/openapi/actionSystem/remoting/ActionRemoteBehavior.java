// Stand-in for the IntelliJ Platform's ActionRemoteBehavior: on which side of a split IDE an action runs.
package com.intellij.openapi.actionSystem.remoting;

public enum ActionRemoteBehavior { FrontendOnly, BackendOnly, FrontendThenBackend, Duplicated }
