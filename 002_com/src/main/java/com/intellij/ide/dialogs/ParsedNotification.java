package com.intellij.ide.dialogs;

import com.intellij.ide.inproduct.model.NotificationDefinition;
import com.intellij.ide.inproduct.model.NotificationKind;
import java.util.List;

/** An in-product notification read from its XML: kind, text, title, id and actions. */
final class ParsedNotification implements NotificationDefinition {
  private final NotificationKind kind;
  private final String text;
  private final String title;
  private final String id;
  private final List actions;

  ParsedNotification(NotificationKind kind, String text, String title, String id, List actions) {
    this.kind = kind;
    this.text = text;
    this.title = title;
    this.id = id;
    this.actions = actions;
  }
}
