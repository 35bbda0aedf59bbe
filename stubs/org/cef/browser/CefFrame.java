// Stand-in for JCEF's CefFrame: only the members this project calls.
package org.cef.browser;

public interface CefFrame {
  String getIdentifier();

  String getName();
}
