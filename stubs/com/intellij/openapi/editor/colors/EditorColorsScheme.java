// Stand-in for the IntelliJ Platform's EditorColorsScheme: the attributes set for each key.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EditorColorsScheme {
  private final Map<TextAttributesKey, TextAttributes> attributes = new ConcurrentHashMap<>();

  public TextAttributes getAttributes(TextAttributesKey key) { return attributes.get(key); }

  public void setAttributes(TextAttributesKey key, TextAttributes value) { attributes.put(key, value); }
}
