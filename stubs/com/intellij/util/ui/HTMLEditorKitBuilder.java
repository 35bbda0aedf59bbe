// Stand-in for the IntelliJ Platform's HTMLEditorKitBuilder: only the members this project calls.
package com.intellij.util.ui;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class HTMLEditorKitBuilder {
  /** A kit with a style sheet of its own, so rules added to it stay with it. */
  public HTMLEditorKit build() {
    HTMLEditorKit kit = new HTMLEditorKit();
    StyleSheet sheet = new StyleSheet();
    sheet.addStyleSheet(kit.getStyleSheet());
    kit.setStyleSheet(sheet);
    return kit;
  }
}
