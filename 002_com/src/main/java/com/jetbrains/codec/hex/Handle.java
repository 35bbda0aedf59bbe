package com.jetbrains.codec.hex;

// Flow state of the hex codec; a non-zero mode makes HexByteIterator bound its reads by the input's length.
class Handle {
  private static int mode = 1;
  private static int state;

  static int getMode() {
    return mode;
  }

  static int getState() {
    return state;
  }
}
