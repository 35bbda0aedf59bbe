package com.intellij.ide.J.S.J;

import com.intellij.ui.components.JBPanel;

/** The licence panel for one product, as the dialog service makes it. */
public abstract class J9 extends JBPanel<J9> {
}
