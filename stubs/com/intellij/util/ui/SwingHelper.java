// Stand-in for the IntelliJ Platform's SwingHelper: only the members this project calls (the HTML viewer builder).
package com.intellij.util.ui;

import javax.swing.JEditorPane;

public final class SwingHelper {
  private SwingHelper() {
  }

  public static final class HtmlViewerBuilder {
    // A read-only, transparent HTML pane.
    public JEditorPane create() {
      JEditorPane pane = new JEditorPane("text/html", "");
      pane.setEditable(false);
      pane.setOpaque(false);
      pane.setBorder(null);
      return pane;
    }
  }
}
