package com.intellij.ide.J.S.J;

/** The licence dialog's main panel ({@link q}): the steps the dialog drives. */
public interface n {
  void x(char keyHigh, int keyMid, int keyLow);

  void j(long key);

  void v(char keyHigh, int keyMid, int keyLow);

  void r(long key);

  void B(char keyHigh, int keyMid, int keyLow);
}
