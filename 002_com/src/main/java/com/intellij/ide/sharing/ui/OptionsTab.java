package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/** The tab the collapsible options are shown in; it is refreshed whenever they change. */
class OptionsTab extends JPanel {
}
