// Stand-in for the IntelliJ Platform's ActionWithMergeId: an action that stands for the front end's action of that id.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionWithMergeId {
  String getMergeId();
}
