// Stand-in for the IntelliJ Platform's DefaultBuildDescriptor: only the members this project calls.
package com.intellij.build;

public class DefaultBuildDescriptor implements BuildDescriptor {
  private final Object id;
  private final String title;
  private final String workingDir;
  private final long startTime;
  /**
   * With no setters here, these flags keep their defaults, unlike the platform's class, whose
   * setters can change them.
   */
  private boolean activateToolWindowWhenAdded;
  private boolean activateToolWindowWhenFailed = true;
  private boolean autoFocusContent;

  public DefaultBuildDescriptor(Object id, String title, String workingDir, long startTime) {
    this.id = id;
    this.title = title;
    this.workingDir = workingDir;
    this.startTime = startTime;
  }

  @Override
  public Object getId() { return id; }

  @Override
  public String getTitle() { return title; }

  @Override
  public String getWorkingDir() { return workingDir; }

  @Override
  public long getStartTime() { return startTime; }

  public boolean isActivateToolWindowWhenAdded() { return activateToolWindowWhenAdded; }

  public boolean isActivateToolWindowWhenFailed() { return activateToolWindowWhenFailed; }

  public boolean isAutoFocusContent() { return autoFocusContent; }
}
