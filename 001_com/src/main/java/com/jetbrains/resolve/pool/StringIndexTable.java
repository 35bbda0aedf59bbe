/*
 * Keeps a two-way mapping between names and integer indices by writing each put into both a
 * forward map and a reverse map.
 */
package com.jetbrains.resolve.pool;

import java.util.HashMap;
import java.util.Map;

class StringIndexTable implements SymbolTable {
  private Map map = new HashMap();
  private ReverseMap reverse = new ReverseMap();

  @Override
  public void put(String name, int index) {
    map.put(name, index);
    reverse.put(index, name);
  }

  @Override
  public String nameAt(int index) {
    return (String) reverse.get(index);
  }

  @Override
  public int indexOf(String name) {
    Integer index = (Integer) map.get(name);
    // A name that was never put returns -1 instead of failing when the null is unboxed.
    if (index == null) return -1;
    return (int) index;
  }
}
