// Stand-in for the IntelliJ Platform's StringUtil: only the members this project calls.
package com.intellij.openapi.util.text;

public final class StringUtil {
  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }

  // The text without its HTML tags; line breaks become the given text.
  public static String stripHtml(String html, String breaks) {
    String text = breaks == null ? html : html.replaceAll("(?i)<br\\s*/?>", breaks);
    return text.replaceAll("<[^>]*>", "");
  }
}
