// Stand-in for the IntelliJ Platform's statistics EventId2: only the members this project calls.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class EventId2<T1, T2> {
  private final VarargEventId event;
  private final EventField<T1> field1;
  private final EventField<T2> field2;

  public EventId2(String eventId, EventField<T1> field1, EventField<T2> field2) {
    this.event = new VarargEventId(eventId);
    this.field1 = field1;
    this.field2 = field2;
  }

  public void log(T1 value1, T2 value2) {
    event.log(List.of(field1.with(value1), field2.with(value2)));
  }
}
