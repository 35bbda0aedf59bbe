package com.H.h.H.S.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// "Start trial": asks for a trial; the action stays off while the request runs.
class TrialAction extends AbstractAction {
  final TrialController controller;

  TrialAction(TrialController controller, String name) {
    super(name);
    this.controller = controller;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    controller.startTrial((char) 0, 0, 0, () -> setEnabled(false), () -> setEnabled(true));
  }
}
