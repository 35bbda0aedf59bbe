package com.jetbrains.reflect;

/** A table of names by index, both ways. */
interface Bridge {
  void store(String name, int index, long key);

  String load(int index, long key);

  int count(String name, long key);
}
