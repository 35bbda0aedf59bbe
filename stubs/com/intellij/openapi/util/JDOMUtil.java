// Stand-in for the IntelliJ Platform's JDOMUtil: only the members this project calls, over JDOM.
package com.intellij.openapi.util;

import java.io.IOException;
import java.io.StringReader;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public final class JDOMUtil {
  public static Element load(CharSequence xml) throws JDOMException, IOException {
    return new SAXBuilder().build(new StringReader(xml.toString())).getRootElement();
  }
}
