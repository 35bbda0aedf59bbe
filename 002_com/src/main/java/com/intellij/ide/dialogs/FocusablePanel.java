package com.intellij.ide.dialogs;

import javax.swing.JPanel;

/** A panel that takes the keyboard focus when pressed (see {@link FocusMouseListener}). */
public class FocusablePanel extends JPanel {
}
