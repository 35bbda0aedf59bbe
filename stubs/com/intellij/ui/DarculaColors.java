// Stand-in for the IntelliJ Platform's DarculaColors: only the members this project calls.
package com.intellij.ui;

import java.awt.Color;

public final class DarculaColors {
  public static final Color BLUE = new Color(0x589DF6);
}
