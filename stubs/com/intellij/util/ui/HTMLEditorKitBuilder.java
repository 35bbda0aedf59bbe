// Stand-in for the IntelliJ Platform's HTMLEditorKitBuilder: only the members this project calls.
package com.intellij.util.ui;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class HTMLEditorKitBuilder {
  private StyleSheet styleSheet;

  public HTMLEditorKitBuilder withStyleSheet(StyleSheet styleSheet) {
    this.styleSheet = styleSheet;
    return this;
  }

  public HTMLEditorKit build() {
    HTMLEditorKit kit = new HTMLEditorKit();
    // Without one given, the kit gets a style sheet of its own, so rules added to it stay with it.
    StyleSheet sheet = styleSheet;
    if (sheet == null) {
      sheet = new StyleSheet();
      sheet.addStyleSheet(kit.getStyleSheet());
    }
    kit.setStyleSheet(sheet);
    return kit;
  }
}
