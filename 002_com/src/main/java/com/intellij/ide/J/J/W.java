package com.intellij.ide.J.J;

/** A plug-in of a licence session ({@link JQ}) with its licence record. */
final class W {
  final JQ session;
  final com.intellij.ide.J.I.J plugin;
  final com.intellij.ide.J.I.R record;

  W(char keyHigh, JQ session, int keyMid, com.intellij.ide.J.I.J plugin, int keyLow, com.intellij.ide.J.I.R record) {
    this.session = session;
    this.plugin = plugin;
    this.record = record;
  }
}
