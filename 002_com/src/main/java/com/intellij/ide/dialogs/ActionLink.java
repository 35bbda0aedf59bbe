package com.intellij.ide.dialogs;

import com.intellij.ide.inproduct.model.NotificationActionDefinition;

/** An in-product notification's action: a caption and the link it opens. */
final class ActionLink implements NotificationActionDefinition {
  private final String caption;
  private final String link;

  ActionLink(String caption, String link) {
    this.caption = caption;
    this.link = link;
  }
}
