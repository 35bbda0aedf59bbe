// Stand-in for the IntelliJ Platform's statistics EventField: only the members this project calls.
package com.intellij.internal.statistic.eventLog.events;

public class EventField<T> {
  private final String name;

  public EventField(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public EventPair<T> with(T data) {
    return new EventPair<>(this, data);
  }
}
