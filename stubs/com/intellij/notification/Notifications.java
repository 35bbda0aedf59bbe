// Stand-in for the IntelliJ Platform's Notifications: only the members this project calls.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    public static void notify(Notification notification) {
      notification.notify(null);
    }
  }
}
