/*
 * A dumb-aware action whose label comes from IdeBundle, using a key that the static initializer
 * decodes. Performing the action uses reflection to fetch a field of itself and a method. It
 * builds the call's arguments from bits of a long key and invokes the method, rethrowing any
 * failure unchecked.
 */
package com.intellij.ide.dialogs;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.dispatch.ActionTarget;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.DumbAwareAction;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class DelegatingAction extends DumbAwareAction {

  private final ActionTarget delegate;

  /**
   * A message key
   */
  private static final String messageKey;
  static {
    // the key is stored XOR-encoded; each char is decoded with a mask chosen by its index
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      // The mask repeats every seven characters, so index 8 gets the same mask as index 1.
      switch (i % 7) {
        case 0:
          mask = 31;
          break;
        case 1:
          mask = 21;
          break;
        case 2:
          mask = 37;
          break;
        case 3:
          mask = 113;
          break;
        case 4:
          mask = 95;
          break;
        case 5:
          mask = 114;
          break;
        default:
          mask = 49;
          break;
      }
      chars[i] = (char)(chars[i] ^ (99 ^ mask));
      i++;
    }
    while (i < chars.length);
    messageKey = new String(chars).intern();
  }

  DelegatingAction(final ActionTarget delegate, final long idPrefix) {
    super(IdeBundle.message(messageKey));
    this.delegate = delegate;
  }

  @Override
  public void actionPerformed(final AnActionEvent event) {
    try {
      long key = 65039604532529L;
      long mixed = key ^ 0x3c016e01e318L;
      // The 64-bit value is split into three parts: its top 16 bits, its middle 32 bits (bits 16
      // to 47) and its low 16 bits.
      int high = (int)(mixed >>> 48);
      int middle = (int)(mixed << 16 >>> 32);
      int low = (int)(mixed << 48 >>> 48);
      // the handler and its arguments are resolved reflectively
      Object target = ReflectionUtil.getField(4751900482459614776L, key).get(this);
      Object[] args = ReflectionUtil.getArgs((char)high, middle, low);
      Method method = ReflectionUtil.getMethod(4712652098848231059L, key);
      try {
        method.invoke(target, args);
      }
      catch (InvocationTargetException ex) {
        // Unwraps the reflective wrapper so callers see the handler's own exception.
        throw ex.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
