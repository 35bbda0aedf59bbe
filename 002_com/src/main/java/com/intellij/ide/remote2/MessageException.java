package com.intellij.ide.remote2;

class MessageException extends RemoteBase {

  /**
   * Returns the message decoded when the class is loaded.
   * @return the decoded message
   */
  @Override
  public String getMessage() {
    long seed = 95105041394849L;
    return message;
  }

  private static final String message;

  static {
    char[] chars = "".toCharArray();
    int index = 0;
    // a string of at most one char is decoded once before its length is checked
    boolean decodeFirst = chars.length <= 1;
    while (decodeFirst || index < chars.length) {
      decodeFirst = false;
      int key;
      switch (index % 7) {
        case 0:
          key = 112;
          break;
        case 1:
          key = 26;
          break;
        case 2:
          key = 96;
          break;
        case 3:
          key = 50;
          break;
        case 4:
          key = 81;
          break;
        case 5:
          key = 127;
          break;
        default:
          key = 24;
          break;
      }
      chars[index] = (char)(chars[index] ^ (76 ^ key));
      index++;
    }
    message = new String(chars).intern();
  }

}
