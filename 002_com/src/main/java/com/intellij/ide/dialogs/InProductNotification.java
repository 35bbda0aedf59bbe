package com.intellij.ide.dialogs;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A balloon notification of the in-product notification group. */
final class InProductNotification extends Notification {
  InProductNotification(char keyHigh, String title, int keyMid, String content, NotificationType type, int keyLow) {
    super("In-Product Notifications", title, content, type);
  }
}
