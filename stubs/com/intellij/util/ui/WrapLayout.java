// Stand-in for the IntelliJ Platform's WrapLayout (a flow layout that wraps its rows): only the members this project calls.
package com.intellij.util.ui;

import java.awt.FlowLayout;

public class WrapLayout extends FlowLayout {
  public WrapLayout(int align) {
    super(align);
  }
}
