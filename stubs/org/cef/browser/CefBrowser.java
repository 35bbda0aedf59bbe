// Stand-in for JCEF's CefBrowser: only the members this project calls.
package org.cef.browser;

public interface CefBrowser {
  int getIdentifier();
}
