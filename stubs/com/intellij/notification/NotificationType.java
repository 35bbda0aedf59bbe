// Stand-in for the IntelliJ Platform's NotificationType: only the members this project calls.
package com.intellij.notification;

public enum NotificationType { INFORMATION, WARNING }
