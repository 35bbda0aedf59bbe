/*
 * Immutable holder of an id, a format code, a value and optional Settings. The static initializer
 * makes sure the shared strings array exists and decodes the message used when construction is
 * rejected. The constructor keeps settings only for a non-negative key while the shared array is
 * set, and stores null otherwise.
 */
package com.jetbrains.codec.keys;

import com.intellij.ide.J.B;
import com.jetbrains.codec.security.crypto.spec.params.Keyed;
import com.jetbrains.codec.security.crypto.spec.params.Settings;

public class SecretKeyHolder implements Keyed {
  private final String id;
  private final Object value;
  private final int format;
  private final Settings settings;

  static {
    if (SecretKeyHolder.getStrings() == null)
      SecretKeyHolder.setStrings(new String[3]);
    {
      char[] chars = "".toCharArray();
      int index = 0;
      // XOR-decodes the message in place; the first character is always processed
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 71;
            break;
          case 1:
            mask = 80;
            break;
          case 2:
            mask = 28;
            break;
          case 3:
            mask = 105;
            break;
          case 4:
            mask = 50;
            break;
          case 5:
            mask = 117;
            break;
          default:
            mask = 53;
            break;
        }
        // Each character is XORed with 79 combined with the mask for its position modulo seven.
        chars[index] = (char) (chars[index] ^ (79 ^ mask));
        index++;
      } while (index < chars.length);
      description = new String(chars).intern();
    }
  }


  private static final String description;

  private static String[] strings;

  public static void setStrings(final String[] v) {
    strings = v;
  }

  public static String[] getStrings() {
    return strings;
  }

  public SecretKeyHolder(String id, int format, Object value, Settings settings, long $key_mangled) {
    final String[] current = getStrings();
    this.id = id;
    this.format = format;
    this.value = value;
    // A Settings instance passed as value is rejected only on this path; with a negative key or no
    // shared array it is accepted and settings is dropped.
    if ($key_mangled >= 0L && current != null) {
      if (value instanceof Settings) {
        throw new IllegalArgumentException(description);
      }
      this.settings = settings;
    } else {
      this.settings = null;
    }
    // Negative keys pass the current array back to B.J; otherwise B.J runs only when no array was
    // set.
    if ($key_mangled < 0L) {
      B.J(current);
    } else if (current == null) {
      B.J(new String[2]);
    }
  }
}
