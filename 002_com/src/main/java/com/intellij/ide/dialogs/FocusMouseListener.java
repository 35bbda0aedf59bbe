/*
 * Mouse listener tied to a FocusablePanel. A left-button press reads a field of this listener by
 * reflection, casts it to FocusablePanel and requests focus on it. A left-button click invokes a
 * reflectively resolved method with arguments built from bits of a long key. Other buttons are
 * ignored, and failures escape unchecked.
 */
package com.intellij.ide.dialogs;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

class FocusMouseListener extends MouseAdapter {

  final FocusablePanel owner;

  FocusMouseListener(final FocusablePanel owner) {
    this.owner = owner;
  }

  @Override
  public void mousePressed(final MouseEvent e) {
    try {
      long key = 137590373945449L;
      if (SwingUtilities.isLeftMouseButton(e)) {
        ((FocusablePanel)ReflectionUtil.getField(1501628126396132145L, key).get(this)).requestFocus();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void mouseClicked(final MouseEvent e) {
    try {
      long key = 113474137334118L;
      long mixed = key ^ 0x68d686e89ed5L;
      // The key is split as in the press path's sibling: top 16 bits, middle 32 bits, low 16 bits.
      int high = (int)(mixed >>> 48);
      int middle = (int)(mixed << 16 >>> 32);
      int low = (int)(mixed << 48 >>> 48);
      if (SwingUtilities.isLeftMouseButton(e)) {
        // the handler and its arguments are resolved reflectively
        Object target = ReflectionUtil.getField(-6495949038613226946L, key).get(this);
        Object[] args = ReflectionUtil.getArgs((char)high, middle, low);
        Method method = ReflectionUtil.getMethod(-6495977173805729497L, key);
        try {
          method.invoke(target, args);
        }
        catch (InvocationTargetException ex) {
          // Rethrows the invoked method's own exception rather than the reflective wrapper.
          throw ex.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
