package com.H.h.H.dialog;

import javax.swing.Icon;

class RunnableAction extends IconAction {
    final Runnable action;

    RunnableAction(String name, Icon icon, long actionId, Runnable action) {
        // the masked id is split into a char and two ints for the superclass
        super((char) ((actionId ^ 0x63c109b8323bL) >>> 48),
              (int) ((actionId ^ 0x63c109b8323bL) << 16 >>> 32),
              (int) ((actionId ^ 0x63c109b8323bL) << 48 >>> 48),
              name, icon);
        this.action = action;
    }

    @Override
    protected void perform(long actionId) {
        action.run();
    }
}
