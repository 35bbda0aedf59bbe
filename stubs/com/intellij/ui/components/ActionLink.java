// Stand-in for the IntelliJ Platform's ActionLink: a plain button.
package com.intellij.ui.components;

import javax.swing.JButton;

public class ActionLink extends JButton {
}
