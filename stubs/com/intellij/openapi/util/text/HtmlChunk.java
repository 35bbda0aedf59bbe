// Stand-in for the IntelliJ Platform's HtmlChunk: only the members this project calls. A piece of HTML: raw text or an
// element with attributes and children.
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class HtmlChunk {
  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static Element tag(String name) {
    return new Element(name);
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  public static Element div(String style) {
    return div().attr("style", style);
  }

  public static Element div() {
    return tag("div");
  }

  public Element wrapWith(Element element) {
    return element.child(this);
  }

  abstract void appendTo(StringBuilder builder);

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    appendTo(builder);
    return builder.toString();
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    Raw(String html) {
      this.html = html;
    }

    @Override
    void appendTo(StringBuilder builder) {
      builder.append(html);
    }
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<HtmlChunk> children = new ArrayList<>();

    Element(String name) {
      this.name = name;
    }

    /**
     * Alters this element and returns it; the IntelliJ Platform's Element is immutable, so its
     * attr and child return a copy.
     */
    public Element attr(String attribute, String value) {
      attributes.put(attribute, value);
      return this;
    }

    public Element addRaw(String html) {
      return child(raw(html));
    }

    public Element child(HtmlChunk chunk) {
      children.add(chunk);
      return this;
    }

    @Override
    void appendTo(StringBuilder builder) {
      builder.append('<').append(name);
      // Attribute values are written unescaped here, unlike the IntelliJ Platform, which escapes
      // them.
      attributes.forEach((key, value) -> builder.append(' ').append(key).append("=\"").append(value).append('"'));
      builder.append('>');
      children.forEach(child -> child.appendTo(builder));
      builder.append("</").append(name).append('>');
    }
  }
}
