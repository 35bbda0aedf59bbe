// Stand-in for the IntelliJ Platform's NlsActions annotations: only the members this project calls.
package com.intellij.openapi.util;

public final class NlsActions {
  public @interface ActionText {
  }
}
