package com.intellij.ide.J.S.J;

import com.intellij.ide.J.S.JG;
import com.intellij.ui.components.JBPanel;

/** A licence page (a panel) bound to a client session. */
public abstract class d extends JBPanel<d> {
  protected final JG session;

  protected d(JG session, long key) {
    this.session = session;
  }
}
