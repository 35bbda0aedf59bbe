// Stand-in for the IntelliJ Platform's DoNotAskOption (the "do not ask again" box of a dialog): only the members this project uses.
package com.intellij.openapi.ui;

public interface DoNotAskOption {
  String getDoNotShowMessage();

  void rememberChoice(boolean isSelected, int exitCode);

  abstract class Adapter implements DoNotAskOption {
  }
}
