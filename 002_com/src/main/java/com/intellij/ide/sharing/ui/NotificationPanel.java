package com.intellij.ide.sharing.ui;

/** A message of a wizard step shown as a notification. */
class NotificationPanel extends MessageBundle {
}
