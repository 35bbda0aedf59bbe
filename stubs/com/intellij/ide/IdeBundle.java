// Stand-in for the IntelliJ Platform's IdeBundle: only the members this project calls.
package com.intellij.ide;

import java.text.MessageFormat;

public final class IdeBundle {
  // No bundle ships here: the key is the pattern.
  public static String message(String key, Object... params) {
    return params.length == 0 ? key : MessageFormat.format(key, params);
  }
}
