// Stand-in for the IntelliJ Platform's JBPopupFactory: only the members this project calls.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.Presentation;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JBPopupFactory {
  private static final JBPopupFactory INSTANCE = new JBPopupFactory();

  public static JBPopupFactory getInstance() { return INSTANCE; }

  // A menu of the group's actions under a title; choosing one performs it with the given data.
  public ListPopup createActionGroupPopup(String title, ActionGroup group, DataContext dataContext, Object selectionAid,
                                          boolean showDisabledActions) {
    return point -> {
      JPopupMenu menu = new JPopupMenu(title);
      for (AnAction action : group.getChildren(null)) {
        Presentation presentation = action.getTemplatePresentation();
        JMenuItem item = menu.add(presentation.getText());
        item.addActionListener(e -> action.actionPerformed(AnActionEvent.createFromDataContext("popup", null, dataContext)));
      }
      menu.show(point.getOriginalComponent(), point.getOriginalPoint().x, point.getOriginalPoint().y);
    };
  }
}
