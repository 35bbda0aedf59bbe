// Stand-in for the IntelliJ Platform's Strings: only the members this project calls.
package com.intellij.openapi.util.text;

import java.util.Locale;

public final class Strings {
  private Strings() {
  }

  public static String toLowerCase(String value) {
    return value == null ? null : value.toLowerCase(Locale.ROOT);
  }
}
