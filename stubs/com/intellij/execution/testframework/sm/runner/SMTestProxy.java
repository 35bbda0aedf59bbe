// Stand-in for the IntelliJ Platform's SMTestProxy: only the members this project calls.
package com.intellij.execution.testframework.sm.runner;

import com.intellij.execution.testframework.AbstractTestProxy;

public class SMTestProxy extends AbstractTestProxy {
  private final String locationUrl;

  public SMTestProxy(String locationUrl) {
    this.locationUrl = locationUrl;
  }

  public String getLocationUrl() {
    return locationUrl;
  }
}
