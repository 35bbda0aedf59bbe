// Stand-in for the IntelliJ Platform's JBPanel: a plain JPanel.
package com.intellij.ui.components;

import javax.swing.JPanel;

public class JBPanel<T extends JBPanel> extends JPanel {
}
