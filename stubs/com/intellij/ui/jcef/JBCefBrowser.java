// Stand-in for the IntelliJ Platform's JBCefBrowser: only the members this project calls.
package com.intellij.ui.jcef;

import javax.swing.JPanel;

public class JBCefBrowser {
  /** The panel a browser is shown in. */
  public static class MyPanel extends JPanel {
  }
}
