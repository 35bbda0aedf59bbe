package com.intellij.ide.sharing.ui;

import com.intellij.ui.TextIcon;
import com.intellij.util.ui.JBFont;

/** The logo a licence row shows for a product: its product code. */
final class IconLogo {
  static TextIcon getLogoIcon(char keyHigh, String productCode, int keyMid, int keyLow) {
    return new TextIcon(productCode, JBFont.medium());
  }
}
