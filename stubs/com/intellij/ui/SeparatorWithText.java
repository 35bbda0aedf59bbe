// Stand-in for the IntelliJ Platform's SeparatorWithText (a line with a caption): only the members this project calls.
package com.intellij.ui;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SeparatorWithText extends JLabel {
  public void setCaption(String caption) {
    setText(caption);
  }

  public void setCaptionCentered(boolean centered) {
    setHorizontalAlignment(centered ? SwingConstants.CENTER : SwingConstants.LEADING);
  }
}
