/*
 * Gathers one event's field and value pairs in call order; add returns the builder so calls chain.
 */
package com.norsarix.bridge.stats;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.EventPair;

import java.util.ArrayList;
import java.util.List;

// Collects the field values of one statistics event.
class EventBuilder {
  private final List<EventPair<?>> pairs = new ArrayList<>();

  <T> EventBuilder add(EventField<T> field, T value, long key) {
    pairs.add(field.with(value));
    return this;
  }

  /**
   * Returns the live list, not a copy, so pairs added after build still appear in it.
   */
  List<EventPair<?>> build() {
    return pairs;
  }
}
