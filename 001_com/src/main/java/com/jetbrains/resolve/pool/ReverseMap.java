package com.jetbrains.resolve.pool;

import java.util.ArrayList;
import java.util.List;

// Names by index, growing as indexes are put.
class ReverseMap {
  private final List<String> names = new ArrayList<>();

  void put(int index, String name) {
    while (names.size() <= index) names.add(null);
    names.set(index, name);
  }

  String get(int index) {
    return index < names.size() ? names.get(index) : null;
  }
}
