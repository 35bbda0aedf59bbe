// Stand-in for the IntelliJ Platform's StringUtil: only the members this project calls.
package com.intellij.openapi.util.text;

public final class StringUtil {
  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }

  /** The text with its HTML tags replaced by the given string. */
  public static String stripHtml(String html, String replacement) {
    return html.replaceAll("<[^>]*>", replacement);
  }
}
