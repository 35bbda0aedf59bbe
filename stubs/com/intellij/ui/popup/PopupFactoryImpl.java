// Stand-in for the IntelliJ Platform's PopupFactoryImpl: only the members this project calls.
package com.intellij.ui.popup;

import com.intellij.openapi.editor.VisualPosition;
import com.intellij.openapi.util.Key;

public final class PopupFactoryImpl {
  /** Where in an editor its popups are anchored, when set. */
  public static final Key<VisualPosition> ANCHOR_POPUP_POSITION = Key.create("popup.anchor.position");

  private PopupFactoryImpl() {}
}
