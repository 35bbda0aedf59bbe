package com.H.h.H.dialog;

// An entry shown by its name.
public interface NamedItem {
  String name();
}
