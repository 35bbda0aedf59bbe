// Stand-in for the IntelliJ Platform's RemoteTransferUIManager: components say through client properties how they go to a remote client.
package com.intellij.ui;

import com.intellij.openapi.editor.impl.EditorImpl;

import javax.swing.JComponent;

public final class RemoteTransferUIManager {
  private static final String FORBID_BE_CONTROLIZATION_IN_LUX = "RemoteTransferUIManager.forbidBeControlizationInLux";
  private static final String WELL_BE_CONTROLIZABLE = "RemoteTransferUIManager.wellBeControlizable";

  private RemoteTransferUIManager() {}

  public static boolean isBeControlizationForbiddenInLux(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty(FORBID_BE_CONTROLIZATION_IN_LUX));
  }

  public static boolean isBeControlizationForbiddenInLux(EditorImpl editor) {
    return isBeControlizationForbiddenInLux(editor.getComponent());
  }

  public static boolean isWellBeControlizable(JComponent component) {
    return Boolean.TRUE.equals(component.getClientProperty(WELL_BE_CONTROLIZABLE));
  }
}
