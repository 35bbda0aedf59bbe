// Stand-in for the IntelliJ Platform's FileEditorManagerKeys: only the keys this project uses.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.util.Key;

public final class FileEditorManagerKeys {
  /** Whether an editor works while indexes are being built. */
  public static final Key<Boolean> DUMB_AWARE = Key.create("DUMB_AWARE");

  private FileEditorManagerKeys() {}
}
