/*
 * Tracks one licence request. The values it was opened with are fixed, while closed and succeeded
 * change afterwards.
 */
package com.norsarix.bridge.stats;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

// A licence request opened from a dialog, until it is closed or finished.
class RequestHandle {
  final EventLogger logger;
  final EventArg arg;
  final EventContext context;
  final String info;
  final FusInputEvent input;
  boolean closed;
  boolean succeeded;

  RequestHandle(EventLogger logger, EventArg arg, EventContext context, String info, FusInputEvent input) {
    this.logger = logger;
    this.arg = arg;
    this.context = context;
    this.info = info;
    this.input = input;
  }

  /**
   * Leaves succeeded as it was, which is false unless finish set it.
   */
  void close() {
    closed = true;
  }

  /**
   * Closes the request and records its outcome; key is not read.
   */
  void finish(boolean success, long key) {
    closed = true;
    succeeded = success;
  }
}
