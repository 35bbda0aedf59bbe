package com.intellij.ide.J.I;

import java.io.File;

/** The licence record of a plug-in ({@link J}): the session key and the folder it is kept in. */
public class R {
  final J plugin;
  final String sessionKey;
  final File folder;

  public R(J plugin, char keyHigh, int keyMid, int keyLow, String sessionKey, File folder) {
    this.plugin = plugin;
    this.sessionKey = sessionKey;
    this.folder = folder;
  }
}
