/*
 * Singly linked node carrying an index, a count and a value, with next pointing to the following
 * node.
 */
package com.jetbrains.reflect;

class ChainNode {
  int index;
  int count;
  Object value;
  ChainNode next;

  protected ChainNode(long key, int index, int count, Object value, ChainNode next) {
    this.index = index;
    this.count = count;
    this.value = value;
    this.next = next;
  }
}
