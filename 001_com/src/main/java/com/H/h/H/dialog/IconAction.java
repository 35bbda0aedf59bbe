package com.H.h.H.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

// An action with a name and icon whose work is given the action's id (passed split in three parts).
abstract class IconAction extends AbstractAction {
  private final long actionId;

  IconAction(char high, int mid, int low, String name, Icon icon) {
    super(name, icon);
    this.actionId = (long) high << 48 | (long) mid << 32 >>> 16 | (long) low << 48 >>> 48;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    perform(actionId);
  }

  protected abstract void perform(long actionId);
}
