// Stand-in for the rd UI automation model's BeRunDashboardComponentWrapper: only the members this project calls.
package com.jetbrains.ide.model.uiautomation;

import com.jetbrains.rd.ide.model.RdProjectId;

public class BeRunDashboardComponentWrapper extends BeControl {
  private final String contentId;
  private final BeControl contentModel;
  private final RdProjectId projectId;

  public BeRunDashboardComponentWrapper(String contentId, BeControl contentModel, RdProjectId projectId) {
    this.contentId = contentId;
    this.contentModel = contentModel;
    this.projectId = projectId;
  }

  public String getContentId() { return contentId; }

  public BeControl getContentModel() { return contentModel; }

  public RdProjectId getProjectId() { return projectId; }
}
