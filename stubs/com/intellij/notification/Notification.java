// Stand-in for the IntelliJ Platform's Notification: only the members this project calls. notify() keeps it among the shown ones until it expires.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Notification {
  public static final List<Notification> SHOWN = new CopyOnWriteArrayList<>();

  private final String content;
  private final List<AnAction> actions = new ArrayList<>();

  public Notification(String groupId, String content, NotificationType type) {
    this.content = content;
  }

  public Notification(String groupId, String title, String content, NotificationType type) {
    this(groupId, content, type);
  }

  public List<AnAction> getActions() {
    return actions;
  }

  public Notification addAction(AnAction action) {
    actions.add(action);
    return this;
  }

  public void notify(Project project) {
    SHOWN.add(this);
  }

  public void expire() {
    SHOWN.remove(this);
  }
}
