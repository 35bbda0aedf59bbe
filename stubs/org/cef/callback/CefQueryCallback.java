// Stand-in for JCEF's CefQueryCallback (the answer to a page's JavaScript query): only the members this project calls.
package org.cef.callback;

public interface CefQueryCallback {
  void success(String response);

  void failure(int errorCode, String errorMessage);
}
