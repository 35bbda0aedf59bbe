package com.intellij.ide.J.J;

import java.util.Date;

/** A licence entry ran out on the date it carries. */
public class b extends i {
  private final Date date;

  public b(long key, Date date) {
    this.date = date;
  }

  public Date getDate() {
    return date;
  }
}
