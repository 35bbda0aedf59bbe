package com.H.h.H.dialog;

import org.jetbrains.annotations.Nullable;

/**
 * Interface that can be used to provide information for the ui to display.
 */
public interface DialogText {
  DialogText EMPTY = new EmptyDialogText();

  @Nullable
  String getSubtitle();

  @Nullable
  String getDescription();

  @Nullable
  String getTitle();

  /**
   * @return the hint, by default equal to {@link #getTitle()}
   */
  default @Nullable String getHint() {
    return getTitle();
  }

  @Nullable
  String getDetails();

  /**
   * @return an optional footer, {@code null} by default
   */
  default @Nullable String getFooter() {
    return null;
  }

  /**
   * Constructs a new {@link DialogText} from {@code title} and {@code subtitle}; returns {@link #EMPTY} if both are {@code null}.
   */
  static DialogText of(@Nullable String title, @Nullable String subtitle) {
    if ((title == null) && (subtitle == null)) {
      return EMPTY;
    }
    return new SimpleDialogText(subtitle, title);
  }
}
