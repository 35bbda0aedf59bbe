// Stand-in for JCEF's CefMessageRouter: only the members this project calls.
package org.cef.browser;

import org.cef.handler.CefMessageRouterHandler;

/**
 * Unlike JCEF's class, this stub has no static create factory.
 */
public abstract class CefMessageRouter {
  private final CefMessageRouterConfig config;

  protected CefMessageRouter(CefMessageRouterConfig config) { this.config = config; }

  public CefMessageRouterConfig getMessageRouterConfig() { return config; }

  public abstract void dispose();

  public abstract boolean addHandler(CefMessageRouterHandler handler, boolean first);

  public abstract boolean removeHandler(CefMessageRouterHandler handler);

  public abstract void cancelPending(CefBrowser browser, CefMessageRouterHandler handler);

  public record CefMessageRouterConfig(String jsQueryFunction, String jsCancelFunction) {
  }
}
