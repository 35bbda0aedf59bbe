// Stand-in for the IntelliJ Platform's NotificationsManagerImpl: only the members this project calls.
package com.intellij.notification.impl;

public final class NotificationsManagerImpl {
  /** Client property marking the content of a notification's balloon. */
  public static final String NOTIFICATION_BALLOON_FLAG = "NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG";

  private NotificationsManagerImpl() {}
}
