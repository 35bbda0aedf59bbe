// Stand-in for the IntelliJ Platform's PriorityAction: an intention placed by its priority.
package com.intellij.codeInsight.intention;

public interface PriorityAction {
  enum Priority { TOP, HIGH, NORMAL, LOW, BOTTOM }

  Priority getPriority();
}
