// Stand-in for the rd UI's BeControlsAccessibleJPanel: the panel a BeDSL control is drawn in.
package com.jetbrains.rd.ui.bindable.views.utils;

import javax.swing.JPanel;

public class BeControlsAccessibleJPanel extends JPanel {
}
