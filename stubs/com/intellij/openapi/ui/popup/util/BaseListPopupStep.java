// Stand-in for the IntelliJ Platform's BaseListPopupStep (a popup listing values): only the members this project calls.
package com.intellij.openapi.ui.popup.util;

import com.intellij.openapi.ui.popup.PopupStep;
import java.util.ArrayList;
import java.util.List;

public class BaseListPopupStep<T> implements PopupStep<T> {
  private final String title;
  private final List<T> values;

  public BaseListPopupStep(String title, List<? extends T> values) {
    this.title = title;
    this.values = new ArrayList<>(values);
  }

  public String getTitle() {
    return title;
  }

  public List<T> getValues() {
    return values;
  }

  @Override
  public PopupStep<?> onChosen(T selectedValue, boolean finalChoice) {
    return FINAL_CHOICE;
  }
}
