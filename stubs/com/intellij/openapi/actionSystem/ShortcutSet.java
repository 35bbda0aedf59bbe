// Stand-in for the IntelliJ Platform's ShortcutSet: the keystrokes an action is bound to.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;
import java.util.List;

public record ShortcutSet(List<KeyStroke> shortcuts) {
  public List<KeyStroke> getShortcuts() { return shortcuts; }
}
