/*
 * Presents a CharSequence back to front without copying it. Each method reads the wrapped sequence
 * from a field located through ReflectionUtil and maps indices onto it.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import org.jetbrains.annotations.NotNull;

class ReversedCharSequence implements CharSequence {
  private final CharSequence sequence;

  public ReversedCharSequence(CharSequence sequence) {
    this.sequence = sequence;
  }

  @Override
  public int length() {
    try {
    return (
        (CharSequence) ReflectionUtil.findField(7557657255059687269L, 32181849910721L)
            .get(this))
        .length();
  } catch (Throwable thrown) {
    throw rethrowChecked(thrown);
  }
}

  @Override
  public char charAt(int index) {
    try {
    // Index i maps to length - i - 1; with length 5, index 0 reads position 4.
    long key = 75697167430360L;
    return (
        (CharSequence) ReflectionUtil.findField(8645618977218861180L, key)
            .get(this))
        .charAt
            (((CharSequence) ReflectionUtil.findField(8645618977218861180L, key)
                .get(this))
                .length() - index - 1);
  } catch (Throwable thrown) {
    throw rethrowChecked(thrown);
  }
}

  @Override
  @NotNull
  public CharSequence subSequence(int start, int end) {

    try {
    long key = 3156343907183L;
    // The reversed range [start, end) maps to [length - end, length - start) underneath; with
    // length 5, start 1 and end 3 it takes positions 2 to 4, wrapped again so they read reversed.
    int length = ((CharSequence) ReflectionUtil.findField(-1852054076749641269L,
        key).get(this))
        .length();

    return new ReversedCharSequence
        (((CharSequence) ReflectionUtil.findField(-1852054076749641269L,
            key).get(this))
            .subSequence(length - end, length - start));
  } catch (Throwable thrown) {
    throw rethrowChecked(thrown);
  }
}

  /**
   * Throws the given throwable unchecked; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
