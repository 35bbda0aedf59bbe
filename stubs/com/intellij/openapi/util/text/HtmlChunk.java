// Stand-in for the IntelliJ Platform's HtmlChunk (a piece of HTML text): only the members this project calls.
package com.intellij.openapi.util.text;

public abstract class HtmlChunk {
  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static Element div(String style) {
    return new Element("div", " style=\"" + style.replace("\"", "&quot;") + "\"", "");
  }

  public static Element div() {
    return new Element("div", "", "");
  }

  public static Element html() {
    return new Element("html", "", "");
  }

  public Element wrapWith(Element element) {
    return element.child(this);
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    Raw(String html) {
      this.html = html;
    }

    @Override
    public String toString() {
      return html;
    }
  }

  public static final class Element extends HtmlChunk {
    private final String tag;
    private final String attributes;
    private final String content;

    Element(String tag, String attributes, String content) {
      this.tag = tag;
      this.attributes = attributes;
      this.content = content;
    }

    public Element attr(String name, String value) {
      return new Element(tag, attributes + " " + name + "=\"" + value.replace("\"", "&quot;") + "\"", content);
    }

    Element child(HtmlChunk chunk) {
      return new Element(tag, attributes, content + chunk);
    }

    @Override
    public String toString() {
      return "<" + tag + attributes + ">" + content + "</" + tag + ">";
    }
  }
}
