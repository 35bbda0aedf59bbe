/*
 * Returns null from every getter, so a subclass such as SimpleDialogText overrides only the texts
 * it has.
 */
package com.H.h.H.dialog;

// DialogText.EMPTY: nothing to show.
class EmptyDialogText implements DialogText {
  @Override
  public String getSubtitle() {
    return null;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public String getDetails() {
    return null;
  }
}
