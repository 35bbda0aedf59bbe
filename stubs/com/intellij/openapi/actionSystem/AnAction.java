// Stand-in for the IntelliJ Platform's AnAction: only the members this project calls.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;
import javax.swing.Icon;

public abstract class AnAction {
  private final Presentation templatePresentation = new Presentation();
  private ShortcutSet shortcutSet;

  public AnAction() {
  }

  public AnAction(String text) {
    templatePresentation.setText(text);
  }

  public AnAction(Supplier<String> dynamicText, Icon icon) {
    templatePresentation.setText(dynamicText.get());
    templatePresentation.setIcon(icon);
  }

  public final Presentation getTemplatePresentation() {
    return templatePresentation;
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  /** Sets the event's presentation before the action is shown or performed; the IDE performs only enabled actions. */
  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);

  /** The keystrokes bound to the action; null for none. */
  public ShortcutSet getShortcutSet() { return shortcutSet; }

  public void setShortcutSet(ShortcutSet shortcutSet) { this.shortcutSet = shortcutSet; }
}
