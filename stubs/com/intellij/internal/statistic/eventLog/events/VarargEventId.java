// Stand-in for the IntelliJ Platform's statistics VarargEventId: only the members this project calls.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;
import java.util.logging.Logger;

public class VarargEventId {
  private static final Logger LOG = Logger.getLogger("statistics");
  private final String eventId;

  public VarargEventId(String eventId) {
    this.eventId = eventId;
  }

  // No statistics service here: the event is written to the log.
  public void log(List<? extends EventPair<?>> pairs) {
    LOG.fine(eventId + " " + pairs);
  }
}
