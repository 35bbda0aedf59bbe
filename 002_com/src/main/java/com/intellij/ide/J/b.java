package com.intellij.ide.J;

import java.util.List;

/** The texts and links of a licensed product's dialogs, as the product registry ({@code J.J.JI}) gives them. */
public interface b {
  Y J(char keyHigh, int keyMid, f ref, boolean flag, int keyLow, boolean secondFlag);

  boolean J(f ref, long key, boolean flag, boolean secondFlag);

  void J(char keyHigh, int keyMid, f ref, boolean flag, boolean secondFlag, int keyLow);

  void J_3(long key, f ref);

  void J(f ref, long key, com.intellij.ide.J.J.P payload);

  List J(f ref, com.intellij.J.H.I source, long key);

  String H(f ref, long key, boolean flag);

  String J(f ref, long key, boolean flag);

  com.intellij.ide.J.S.W J(long key);

  String J(long key, f ref);

  String H(f ref, long key);

  String h(long key, f ref);

  String J(f ref, String text, long key);

  String J(long key, String text);
}
