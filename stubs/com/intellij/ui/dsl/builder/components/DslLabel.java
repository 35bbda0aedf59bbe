// Stand-in for the IntelliJ Platform's DslLabel (a read-only HTML label): only the members this project calls.
package com.intellij.ui.dsl.builder.components;

import javax.swing.JEditorPane;

public class DslLabel extends JEditorPane {
  public DslLabel(DslLabelType type) {
    super("text/html", "");
    setEditable(false);
    setOpaque(false);
    setBorder(null);
  }
}
