package com.intellij.ide.J.J;

import java.util.Date;

/** A product's state kept in a file: its descriptor, dates, label and path. */
public class HS implements Jj {
  final com.intellij.ide.J.f descriptor;
  final Date start;
  final Date end;
  final String label;
  final String path;
  final String storePath;

  public HS(com.intellij.ide.J.f descriptor, Date start, Date end, String label, String path, long key,
      String storePath) {
    this.descriptor = descriptor;
    this.start = start;
    this.end = end;
    this.label = label;
    this.path = path;
    this.storePath = storePath;
  }
}
