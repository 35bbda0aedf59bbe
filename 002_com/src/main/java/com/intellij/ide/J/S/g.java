package com.intellij.ide.J.S;

import com.intellij.openapi.application.Application;

/** Work to run with the application once it is there. */
@FunctionalInterface
public interface g {
  void J(Application application);
}
