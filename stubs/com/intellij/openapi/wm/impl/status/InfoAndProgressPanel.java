// Stand-in for the IntelliJ Platform's InfoAndProgressPanel: only the members this project calls.
package com.intellij.openapi.wm.impl.status;

public final class InfoAndProgressPanel {
  /** Client property marking the content of a balloon that is never shown. */
  public static final String FAKE_BALLOON = "InfoAndProgressPanel.FAKE_BALLOON";

  private InfoAndProgressPanel() {}
}
