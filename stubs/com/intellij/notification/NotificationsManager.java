// Stand-in for the IntelliJ Platform's NotificationsManager: only the members this project calls, over the notifications
// shown and not yet expired.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.lang.reflect.Array;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    return Notification.SHOWN.stream().filter(type::isInstance).toArray(n -> (T[]) Array.newInstance(type, n));
  }
}
