// Stand-in for the IntelliJ Platform's UsagePresentation: only the members this project calls.
package com.intellij.usages;

public interface UsagePresentation {
  String getPlainText();
}
