package com.intellij.ide.J.S;

import com.intellij.ide.J.I.h;
import com.intellij.ide.J.Y;
import com.intellij.ide.J.f;
import java.util.List;

/**
 * The texts and links of one product's licence dialogs. Its texts came from its string table, which the shipped code
 * carries empty: they read blank, and it answers no links, items or questions.
 */
public class J4 implements com.intellij.ide.J.b {
  final h name;

  public J4(char keyHigh, int keyMid, h name, int keyLow) {
    this.name = name;
  }

  @Override
  public Y J(char keyHigh, int keyMid, f ref, boolean flag, int keyLow, boolean secondFlag) {
    return null;
  }

  @Override
  public boolean J(f ref, long key, boolean flag, boolean secondFlag) {
    return false;
  }

  @Override
  public void J(char keyHigh, int keyMid, f ref, boolean flag, boolean secondFlag, int keyLow) {
  }

  @Override
  public void J_3(long key, f ref) {
  }

  @Override
  public void J(f ref, long key, com.intellij.ide.J.J.P payload) {
  }

  @Override
  public List J(f ref, com.intellij.J.H.I source, long key) {
    return List.of();
  }

  @Override
  public String H(f ref, long key, boolean flag) {
    return "";
  }

  @Override
  public String J(f ref, long key, boolean flag) {
    return "";
  }

  @Override
  public W J(long key) {
    return null;
  }

  @Override
  public String J(long key, f ref) {
    return "";
  }

  @Override
  public String H(f ref, long key) {
    return "";
  }

  @Override
  public String h(long key, f ref) {
    return "";
  }

  @Override
  public String J(f ref, String text, long key) {
    return "";
  }

  @Override
  public String J(long key, String text) {
    return "";
  }
}
