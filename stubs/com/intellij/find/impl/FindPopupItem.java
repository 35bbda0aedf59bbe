// Stand-in for the IntelliJ Platform's FindPopupItem (a row of the Find in Files results): only the members this project calls.
package com.intellij.find.impl;

import com.intellij.usages.Usage;

public class FindPopupItem {
  private final Usage usage;

  public FindPopupItem(Usage usage) {
    this.usage = usage;
  }

  public Usage getUsage() {
    return usage;
  }
}
