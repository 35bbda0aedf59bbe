package com.H.h.H.license;

import java.util.Collection;

// What a licence notice shows: its level, title, message and actions.
public interface DialogData {
  Level getType();

  String getTitle();

  String getMessage();

  Collection<NotificationAction> getActions();
}
