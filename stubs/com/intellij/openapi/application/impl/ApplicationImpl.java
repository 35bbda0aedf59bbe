// Stand-in for the IntelliJ Platform's ApplicationImpl: the application object itself (the frontend casts to it).
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import java.util.Map;

public class ApplicationImpl extends Application {
  public ApplicationImpl(Map<String, String> services) {
    super(services);
  }
}
