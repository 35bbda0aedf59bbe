package com.H.h.H.S.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

// Help when the licence server cannot be reached: opens the proxy settings.
class HelpAction extends AbstractAction {
  final TrialController controller;

  HelpAction(TrialController controller, String name) {
    super(name);
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    controller.editProxySettings(e.getSource() instanceof JComponent c ? c : null, 0L);
  }
}
