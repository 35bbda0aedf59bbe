package com.intellij.ide.J.S.J;

import javax.swing.Icon;

/** A link line of a licence page: text, icon and the address it opens. */
public class e {
  final String text;
  final Icon icon;
  final String url;

  public e(String text, long key, Icon icon, String url) {
    this.text = text;
    this.icon = icon;
    this.url = url;
  }
}
