package com.jetbrains.reflect;

/** Digester's running state: chain words, counter, final-block flags and the partly filled input block. */
final class BlockState {
  final long[] hash = new long[8];
  final long[] message = new long[16];
  final long[] work = new long[16];
  final long[] counter = new long[2];
  final long[] flags = new long[2];
  final byte[] buffer = new byte[128];
  int position;
  boolean lastNode;
  final int digestLength;

  BlockState(int digestLength, char keyHigh, int keyMid, int keyLow) {
    this.digestLength = digestLength;
  }
}
