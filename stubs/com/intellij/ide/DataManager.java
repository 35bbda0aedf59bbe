// Stand-in for the IntelliJ Platform's DataManager: only the members this project calls.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import java.awt.Component;
import javax.swing.JComponent;

public class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  public static DataManager getInstance() { return INSTANCE; }

  // The data of a component: the client properties of it and of its parents, by id.
  public DataContext getDataContext(Component component) {
    return dataId -> {
      for (Component c = component; c != null; c = c.getParent()) {
        if (c instanceof JComponent && ((JComponent)c).getClientProperty(dataId) != null) return ((JComponent)c).getClientProperty(dataId);
      }
      return null;
    };
  }
}
