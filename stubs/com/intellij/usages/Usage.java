// Stand-in for the IntelliJ Platform's Usage (one place found by Find Usages): only the members this project calls.
package com.intellij.usages;

public interface Usage {
  UsagePresentation getPresentation();
}
