// Stand-in for the IntelliJ Platform's JBList: only the members this project calls.
package com.intellij.ui.components;

import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
  private boolean expandableItems;

  public JBList(ListModel<E> model) {
    super(model);
  }

  // Items too wide for the list are shown whole in a pop-up under the mouse.
  public void setExpandableItemsEnabled(boolean enabled) {
    expandableItems = enabled;
  }

  public boolean isExpandableItemsEnabled() {
    return expandableItems;
  }
}
