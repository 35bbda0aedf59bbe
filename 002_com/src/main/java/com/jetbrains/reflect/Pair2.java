/*
 * Holds two values in final fields that the constructor sets once.
 */
package com.jetbrains.reflect;

final class Pair2<A, B> {
  final A first;
  final B second;

  Pair2(A first, B second) {
    this.first = first;
    this.second = second;
  }
}
