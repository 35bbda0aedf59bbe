// Stand-in for the IntelliJ Platform's MessageType: only the members this project calls.
package com.intellij.openapi.ui;

import java.awt.Color;

public final class MessageType {
  public static final MessageType INFO = new MessageType(new Color(0xE6EEF7));
  public static final MessageType WARNING = new MessageType(new Color(0xFFF6DE));
  public static final MessageType ERROR = new MessageType(new Color(0xFFEBEC));

  private final Color popupBackground;

  private MessageType(Color popupBackground) { this.popupBackground = popupBackground; }

  public Color getPopupBackground() { return popupBackground; }
}
