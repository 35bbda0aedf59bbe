// Stand-in for the IntelliJ Platform's DumbAware marker: usable while indexes are being built.
package com.intellij.openapi.project;

public interface DumbAware {
}
