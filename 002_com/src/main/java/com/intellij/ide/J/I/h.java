package com.intellij.ide.J.I;

/** A product's name, as the licence session resolved it. */
public class h {
  final String name;

  public h(String name, long key) {
    this.name = name;
  }
}
