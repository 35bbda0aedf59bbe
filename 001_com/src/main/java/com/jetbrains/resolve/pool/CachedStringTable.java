/*
 * Serves name lookups for indices below 256 from an array copied from the parent table on first
 * use, and sends higher indices straight to the parent lookup.
 */
package com.jetbrains.resolve.pool;

class CachedStringTable extends StringIndexTable {
  private String[] table;
  private int cacheSize = 256;

  @Override
  public String nameAt(int index) {
    if (index < cacheSize) return getTable()[index];
    return super.nameAt(index);
  }

  // Filled lazily on first lookup below cacheSize.
  private String[] getTable() {
    if (table == null) fillTable();
    return table;
  }

  private void fillTable() {
    table = new String[cacheSize];
    for (int i = 0; i < cacheSize; i++) {
      table[i] = super.nameAt(i);
    }
  }
}
