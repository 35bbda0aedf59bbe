package com.app.shared.model;

import java.util.Date;

// A licence as a list shows it: its label, date and tooltip, and whether it is enabled and shown.
public interface Item {
  boolean isEnabled();

  boolean isShown();

  String getLabel();

  Date getDate();

  String getTooltipText();
}
