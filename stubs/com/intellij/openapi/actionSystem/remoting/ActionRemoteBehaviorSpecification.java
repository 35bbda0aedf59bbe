// Stand-in for the IntelliJ Platform's ActionRemoteBehaviorSpecification: an action saying on which side it runs.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionRemoteBehaviorSpecification {
  ActionRemoteBehavior getBehavior();
}
