/*
 * Holds fixed tree parameters and derives the starting chain words by mixing those parameters into
 * a copy of a constant table.
 */
package com.jetbrains.reflect;

/** Digester's parameter block (sequential mode: one node, full-length digest) and the chain words it starts from. */
final class WordBuffer {
  private static final long[] IV = {
    0x6a09e667f3bcc908L, 0xbb67ae8584caa73bL, 0x3c6ef372fe94f82bL, 0xa54ff53a5f1d36f1L,
    0x510e527fade682d1L, 0x9b05688c2b3e6c1fL, 0x1f83d9abfb41bd6bL, 0x5be0cd19137e2179L};

  private final int digestLength = 64;
  private final int fanout = 1;
  private final int depth = 1;
  private final int nodeDepth = 0;
  private final long nodeOffset = 0;

  int getDigestLength(long key) {
    return digestLength;
  }

  int getDepth(char keyHigh, int keyMid, int keyLow) {
    return depth;
  }

  int getNodeDepth(char keyHigh, int keyMid, int keyLow) {
    return nodeDepth;
  }

  long getNodeOffset(long key) {
    return nodeOffset;
  }

  int getFanout(long key) {
    return fanout;
  }

  long[] initialWords(long key) {
    // Cloned so that the XORs below never change the shared static table between calls.
    long[] words = IV.clone();
    // Packs three parameters into one word, 64 | 1<<16 | 1<<24 = 0x01010040, and XORs it into word
    // 0. Words 1 and 2 are XORed with zero, so they stay unchanged.
    words[0] ^= digestLength | (long) fanout << 16 | (long) depth << 24;
    words[1] ^= nodeOffset;
    words[2] ^= nodeDepth;
    return words;
  }
}
