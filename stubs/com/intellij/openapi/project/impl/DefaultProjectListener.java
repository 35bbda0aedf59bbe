// Stand-in for the IntelliJ Platform's DefaultProjectListener: only the members this project calls.
package com.intellij.openapi.project.impl;

import com.intellij.openapi.project.Project;
import com.intellij.util.messages.Topic;

public interface DefaultProjectListener {
  /** Published on the application's bus when the default project is created. */
  Topic<DefaultProjectListener> TOPIC = new Topic<>("DefaultProjectListener", DefaultProjectListener.class);

  void defaultProjectImplCreated(Project defaultProject);
}
