// Stand-in for the IntelliJ Platform's DslLabel: only the members this project calls. A read-only HTML pane that looks
// like a label.
package com.intellij.ui.dsl.builder.components;

import javax.swing.JEditorPane;

public class DslLabel extends JEditorPane {
  public DslLabel(DslLabelType type) {
    super("text/html", "");
    setEditable(false);
    setOpaque(false);
  }
}
