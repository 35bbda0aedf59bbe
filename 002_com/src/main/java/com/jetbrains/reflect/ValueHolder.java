/*
 * Keeps names by index in a hash map: put replaces the name already at an index, and get returns
 * null for an index it does not hold.
 */
package com.jetbrains.reflect;

import java.util.HashMap;
import java.util.Map;

/** PropertyStore's names by index. */
final class ValueHolder {
  private final Map<Integer, String> names = new HashMap<>();

  void put(int index, long key, String name) {
    names.put(index, name);
  }

  String get(long key, int index) {
    return names.get(index);
  }
}
