package com.intellij.ide.dialogs;

import javax.swing.JPanel;

/** The panel {@link PanelMouseListener} listens on. */
class ContainerPanel extends JPanel {
}
