package com.intellij.ide.J.J;

import java.util.Date;

/** A named licence entry with its value and dates. */
public class o implements com.intellij.J.H.I {
  final String name;
  final String value;
  final Date start;
  final Date end;

  public o(String name, long key, String value, Date start, Date end) {
    this.name = name;
    this.value = value;
    this.start = start;
    this.end = end;
  }
}
