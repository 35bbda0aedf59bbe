// Stand-in for the IntelliJ Platform's NotificationAction: only the members this project calls (the type alone).
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;

public abstract class NotificationAction extends AnAction {
}
