package com.jetbrains.resolve.pool;

// Two-way table between names and their indexes.
interface SymbolTable {
  void put(String name, int index);

  String nameAt(int index);

  int indexOf(String name);
}
