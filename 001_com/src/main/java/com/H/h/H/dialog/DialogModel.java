/*
 * Holds a dialog's level, title, message and actions and exposes them through DialogData; the only
 * logic is choosing the fallback title when no title was given.
 */
package com.H.h.H.dialog;

import com.H.h.H.license.DialogData;
import com.H.h.H.license.Level;
import com.H.h.H.license.NotificationAction;

import java.util.Collection;
import java.util.List;

class DialogModel implements DialogData {
  final Level type;
  final String title;
  final String fallbackTitle;
  final String message;
  final List<NotificationAction> actions;

  DialogModel(Level type, String title, String fallbackTitle, String message, List<NotificationAction> actions) {
    this.type = type;
    this.title = title;
    this.fallbackTitle = fallbackTitle;
    this.message = message;
    this.actions = actions;
  }

  @Override
  public Level getType() {
    return type;
  }

  @Override
  public String getTitle() {
    // A null title falls back to fallbackTitle, which may itself be null; an empty-string title is
    // kept as is.
    return title == null ? fallbackTitle : title;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public Collection<NotificationAction> getActions() {
    // Returns the same list reference passed to the constructor.
    return actions;
  }
}
