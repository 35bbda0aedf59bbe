package com.app.plugin.licensing.stats;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.EventId2;

// The licence dialogs' statistics events; the ids are the constants' names, the original ones are not in the sources.
public final class LicenseUsageLogger {
  public static final EventId2<Boolean, Boolean> DIALOG_SHOWN =
      new EventId2<>("dialog.shown", new EventField<>("paid"), new EventField<>("reload"));
}
