package com.jetbrains.codeWithMe.model;

// Holds the encoded string table and the routine that decodes an entry
// and caches its decoded string.
public class ArgumentPacker {
  private static final String[] classNames;
  private static final Object[] entries;

  // Decodes the entry selected by the mixed key, caches the result and returns its index.
  private static int decodeEntry(long entry, long keyBase) {
    entry ^= (keyBase << 48) | keyBase;
    final int index = (int)(entry >>> 46);
    if (classNames[index] != null)
      return index;
    final Object obj = entries[index];
    if (!(obj instanceof String))
      return index;
    final char[] array = ((String)obj).toCharArray();
    final int keySeed = 63 & (int)(entry >>> 42);
    int key = 0;
    switch (keySeed) {
      case 0 -> key = 15;
      case 1 -> key = 24;
      case 2 -> key = 6;
      case 3 -> key = 47;
      case 4 -> key = 12;
      case 5 -> key = 17;
      case 6 -> key = 2;
      case 7 -> key = 41;
      case 8 -> key = 44;
      case 9 -> key = 16;
      case 10 -> key = 7;
      case 11 -> key = 21;
      case 12 -> key = 13;
      case 13 -> key = 43;
      case 14 -> key = 56;
      case 15 -> key = 63;
      case 16 -> key = 34;
      case 17 -> key = 48;
      case 18 -> key = 35;
      case 19 -> key = 36;
      case 20 -> key = 27;
      case 21 -> key = 18;
      case 22 -> key = 62;
      case 23 -> key = 61;
      case 24 -> key = 39;
      case 25 -> key = 38;
      case 26 -> key = 23;
      case 27 -> key = 28;
      case 28 -> key = 58;
      case 29 -> key = 46;
      case 30 -> key = 55;
      case 31 -> key = 45;
      case 32 -> key = 57;
      case 33 -> key = 50;
      case 34 -> key = 30;
      case 35 -> key = 52;
      case 36 -> key = 37;
      case 37 -> key = 3;
      case 38 -> key = 53;
      case 39 -> key = 19;
      case 40 -> key = 26;
      case 41 -> key = 25;
      case 42 -> key = 49;
      case 43 -> key = 59;
      case 44 -> key = 32;
      case 45 -> key = 4;
      case 46 -> key = 8;
      case 47 -> key = 14;
      case 48 -> key = 10;
      case 49 -> key = 40;
      case 50 -> key = 1;
      case 51 -> key = 9;
      case 52 -> key = 33;
      case 53 -> key = 51;
      case 54 -> key = 11;
      case 55 -> key = 60;
      case 56 -> key = 20;
      case 57 -> key = 29;
      case 58 -> key = 5;
      case 59 -> key = 22;
      case 60 -> key = 31;
      case 61 -> key = 42;
      case 62 -> key = 0;
      default -> key = 54;
    }
    final int BITS = 7; // bits per key value
    final int MASK = ((1 << BITS) - 1); // mask to read
    final int[] keys = new int[6];
    for (int i = 0; i < keys.length; i++) {
      keys[i] = (int)((entry >>> (5 - i) * BITS) & MASK) - key;
      if (keys[i] < 0) keys[i] += (1 << BITS);
    }
    for (int i = 0; i < array.length; i++) {
      final int keyChar = keys[i % keys.length];
      if (keyChar == 0) break;
      array[i] ^= (char)keyChar;
    }
    classNames[index] = new String(array);
    return index;
  }
}
