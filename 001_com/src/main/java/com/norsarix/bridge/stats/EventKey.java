/*
 * Declares the licence statistics events and their typed fields as shared constants, each named by
 * a short fixed string. Every event is a VarargEventId, so no event fixes its field list and any
 * subset of the fields below can be logged with it. The type parameter of each EventField ties the
 * field to its value type, and EventBuilder.add checks that at compile time. The class also holds
 * a static RecordSource array behind getSources and setSources.
 */
package com.norsarix.bridge.stats;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.norsarix.bridge.RecordSource;

// The licence statistics events and their fields; the ids are the constants' names, the original ones are not in the sources.
final class EventKey {
  /**
   * These are twenty events, each with its own id string.
   */
  static final VarargEventId STATE_CHANGE_EVENT = new VarargEventId("state.change");
  static final VarargEventId TOGGLE_EVENT = new VarargEventId("toggle");
  static final VarargEventId COUNT_EVENT = new VarargEventId("count");
  static final VarargEventId START_EVENT = new VarargEventId("start");
  static final VarargEventId FLAGS_EVENT = new VarargEventId("flags");
  static final VarargEventId SIMPLE_EVENT = new VarargEventId("simple");
  static final VarargEventId CONTEXT_EVENT = new VarargEventId("context");
  static final VarargEventId TARGET_EVENT = new VarargEventId("target");
  static final VarargEventId TARGET_DETAIL_EVENT = new VarargEventId("target.detail");
  static final VarargEventId INPUT_EVENT = new VarargEventId("input");
  static final VarargEventId REQUEST_EVENT = new VarargEventId("request");
  static final VarargEventId DETAILED_EVENT = new VarargEventId("detailed");
  static final VarargEventId FLAG_EVENT = new VarargEventId("flag");
  static final VarargEventId SESSION_EVENT = new VarargEventId("session");
  static final VarargEventId FULL_EVENT = new VarargEventId("full");
  static final VarargEventId ACTION_EVENT = new VarargEventId("action");
  static final VarargEventId FINISH_EVENT = new VarargEventId("finish");
  static final VarargEventId RESET_EVENT = new VarargEventId("reset");
  static final VarargEventId VALUE_EVENT = new VarargEventId("value");
  static final VarargEventId ENTRY_EVENT = new VarargEventId("entry");

  /**
   * Field values are checked by type. For example, add(ID_FIELD, 5L, key) does not compile because
   * ID_FIELD takes an Integer; DURATION_FIELD is the Long one.
   */
  static final EventField<Integer> ID_FIELD = new EventField<>("id");
  static final EventField<Long> DURATION_FIELD = new EventField<>("duration");
  /**
   * Seven fields, from here through VISIBLE_FIELD, take Boolean values.
   */
  static final EventField<Boolean> FLAG_FIELD = new EventField<>("flag");
  static final EventField<Boolean> PRIMARY_STATE_FIELD = new EventField<>("primary_state");
  static final EventField<Boolean> SECONDARY_STATE_FIELD = new EventField<>("secondary_state");
  static final EventField<Boolean> TOGGLE_STATE_FIELD = new EventField<>("toggle_state");
  static final EventField<Boolean> TOGGLE_ENABLED_FIELD = new EventField<>("toggle_enabled");
  static final EventField<Boolean> ACTIVE_FIELD = new EventField<>("active");
  static final EventField<Boolean> VISIBLE_FIELD = new EventField<>("visible");
  /**
   * These five fields take constants of this package's enums: EventArg, EventContext, ConfigInfo,
   * EventDetail and EventData.
   */
  static final EventField<EventArg> ARG_FIELD = new EventField<>("arg");
  static final EventField<EventContext> CONTEXT_FIELD = new EventField<>("context");
  static final EventField<ConfigInfo> CONFIG_FIELD = new EventField<>("config");
  static final EventField<EventDetail> DETAIL_FIELD = new EventField<>("detail");
  static final EventField<EventData> DATA_FIELD = new EventField<>("data");
  /**
   * Takes a FusInputEvent, the same type RequestHandle keeps as input.
   */
  static final EventField<FusInputEvent> INPUT_FIELD = new EventField<>("input");
  /**
   * Takes a free-form string, the same type as RequestHandle's info.
   */
  static final EventField<String> INFO_FIELD = new EventField<>("info");

  // the obfuscator's switch EventLogger reads; null while nothing sets it
  private static RecordSource[] sources;

  /**
   * Returns null until setSources has been called.
   */
  static RecordSource[] getSources() {
    return sources;
  }

  /**
   * Stores the caller's array itself, not a copy, so later writes to that array show through
   * getSources.
   */
  static void setSources(RecordSource[] value) {
    sources = value;
  }
}
