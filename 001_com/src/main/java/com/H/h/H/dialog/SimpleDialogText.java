package com.H.h.H.dialog;

// A DialogText of a title and a subtitle only.
class SimpleDialogText extends EmptyDialogText {
  private final String subtitle;
  private final String title;

  SimpleDialogText(String subtitle, String title) {
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getTitle() {
    return title;
  }
}
