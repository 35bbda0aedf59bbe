// Stand-in for the IntelliJ Platform's PopupStep (one step of a popup): only the members this project calls.
package com.intellij.openapi.ui.popup;

public interface PopupStep<T> {
  PopupStep<?> FINAL_CHOICE = null;

  PopupStep<?> onChosen(T selectedValue, boolean finalChoice);
}
