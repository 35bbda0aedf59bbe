// Stand-in for the IntelliJ Platform's MessageEvent: only the members this project calls.
package com.intellij.build.events;

import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;

public interface MessageEvent extends BuildEvent {
  enum Kind { ERROR, WARNING, INFO, STATISTICS, SIMPLE }

  Kind getKind();

  String getGroup();

  MessageEventResult getResult();

  Navigatable getNavigatable(Project project);
}
