package com.norsarix.bridge;

import java.text.MessageFormat;

// The licence UI's messages; the bundle is not in the sources, so the key is the pattern.
public final class Messages2 {
  public static String message(String key, Object... params) {
    return params.length == 0 ? key : MessageFormat.format(key, params);
  }
}
