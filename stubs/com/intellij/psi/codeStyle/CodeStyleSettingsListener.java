// Stand-in for the IntelliJ Platform's CodeStyleSettingsListener: only the members this project calls.
package com.intellij.psi.codeStyle;

public interface CodeStyleSettingsListener {
  void codeStyleSettingsChanged(CodeStyleSettingsChangeEvent event);
}
