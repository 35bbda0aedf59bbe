/*
 * HV answers each call of interface b by finding a delegate for the given reference and forwarding
 * the call to it through reflection. Each forwarding step builds an argument array, gets a Method
 * from y.d using a fixed id and the caller's key, and invokes it. Most public methods make two
 * such calls: first on this, with the reference and a key XORed with a per-method constant, to get
 * the delegate; then on that delegate, with the original arguments and the unchanged key. The
 * private resolvers scan a registry, match entries with ref.equals and fall back to a default
 * value. Methods that must not return null pass a small code to the static J(int), which formats a
 * message from a lazily decoded string table and throws.
 */
package com.intellij.ide.J.J;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HV implements com.intellij.ide.J.b {
  /**
   * Set once by the constructor from its second argument. Every read of state in this class goes
   * through y.c(...).get rather than naming this field.
   */
  final com.intellij.ide.J.S.J4 val$defaultMessages;
  /**
   * Set once by the constructor from its first argument and never reassigned.
   */
  final JI this$0;
  /**
   * Table of encoded strings, published at the end of the static initializer. a(int,int,int) reads
   * an entry only the first time its slot is requested.
   */
  private static final String[] a;
  /**
   * Cache of decoded strings with the same length, 11, as a. A slot stays null until its first
   * lookup decodes it, and later lookups return the stored string.
   */
  private static final String[] b;

  // Decodes the packed string table used by the string lookup below.
  static {
    // Eleven slots, matching the size of b. count advances by one per finished chunk, so the
    // packed text can hold at most eleven chunks across both passes.
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // Length of the first chunk. Each later chunk's length is the char that sits just after the
    // previous chunk, read once offset has moved past that chunk.
    char chunkLength = '*';
    // Starts at -1 because it is incremented before each substring. Each substring therefore
    // begins one position past the char that gave its length.
    int offset = -1;
    decode:
    while (true) {
      // Salt for the first pass. The second pass, set up inside the stage switch, uses 63 instead.
      int salt = 48;
      offset++;
      // The chunk spans chunkLength chars from offset. A length char that points past the end of
      // packed makes substring throw StringIndexOutOfBoundsException.
      String chunk = packed.substring(offset, offset + chunkLength);
      // A value of -1 sends finished chunks of the first pass to the default branch of the switch
      // below. The second pass sets the stage to 0.
      int stage = -1;
      while (true) {
        int stageCopy = stage;
        int stageAlias = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int saltCopy = salt;
        int ready;
        // Either value leads to every char being transformed. With ready set, the loop first
        // checks for completion and then clears the flag. With ready clear, it transforms the
        // first char immediately.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int saltAlias = saltCopy;
            limit = limitCopy;
            // All chars have been transformed. The buffer is turned into an interned String and
            // stored according to the stage.
            if (limitCopy <= pos) {
              String text = new String(buffer).intern();
              int limitAlias = limit;
              // Stage 0 belongs to the second pass: after its last chunk it publishes the table
              // into a, allocates b and leaves the initializer. Any other stage belongs to the
              // first pass, which on its last chunk reloads packed, resets the chunk length and
              // offset, and drops into the set-up for the second pass.
              switch (stageCopy) {
                case 0:
                  decoded[count++] = text;
                  // After this addition offset points at the length char of the next chunk, if one
                  // remains.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  a = decoded;
                  b = new String[11];
                  break decode;
                default:
                  decoded[count++] = text;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue decode;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0014';
                  offset = -1;
                  break;
              }
              // Reached when the second pass starts and between its chunks. It keeps the salt at
              // 63 and the stage at 0 for the next chunk.
              salt = 63;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int mixSalt = saltCopy;
          char[] target = buffer;
          int index = pos;
          while (true) {
            char[] dest = target;
            int destIndex = index;
            int mix = mixSalt;
            char ch = target[index];
            int rotor;
            // The rotor cycles through seven constants by position, so chars seven positions apart
            // share the same mask.
            switch (pos % 7) {
              case 0:
                rotor = 28;
                break;
              case 1:
                rotor = 4;
                break;
              case 2:
                rotor = 126;
                break;
              case 3:
                rotor = 92;
                break;
              case 4:
                rotor = 108;
                break;
              case 5:
                rotor = 29;
                break;
              default:
                rotor = 18;
                break;
            }
            // Each char is XORed with salt ^ rotor. XOR is its own inverse, so applying the same
            // step to the result would restore the input.
            dest[destIndex] = (char) (ch ^ (mix ^ rotor));
            pos++;
            // saltCopy is 48 or 63 here, never zero. Each pass through this loop therefore
            // transforms one char and hands control back to the completion check.
            if (saltCopy != 0) {
              ready = 1;
              break;
            }
            mixSalt = saltCopy;
            target = buffer;
            index = saltCopy;
          }
        }
      }
    }
  }

  /**
   * Stores both arguments in the final fields and does nothing else.
   */
  HV(JI outer, com.intellij.ide.J.S.J4 messages) {
    this$0 = outer;
    val$defaultMessages = messages;
  }

  /**
   * The key arrives split into a char and two ints and is packed into one long: keyHigh fills bits
   * 48-63, keyMid fills bits 16-47, and the low 16 bits of keyLow fill bits 0-15. For keyHigh 1,
   * keyMid 2 and keyLow 3 the key is 0x0001000000020003. Unpacking forwardedKey below returns 1, 2
   * and 3. Bits of keyLow above the sixteenth are lost, so keyLow 0x12345 comes back as 0x2345.
   */
  @Override
  public com.intellij.ide.J.Y J(char keyHigh, int keyMid, com.intellij.ide.J.f ref, boolean flag, int keyLow, boolean secondFlag) {
    try {
      // The shift pair << 32 >>> 16 drops the sign extension from the int-to-long cast. For
      // example, keyMid -1 becomes 0x0000FFFFFFFF0000 and does not spill into the bits owned by
      // keyHigh.
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // Each method uses its own constant here. Only the resolving call sees this XORed key; the
      // delegate call gets the key unchanged.
      long lookupKey = key ^ 0x3743487b1304L;
      // XOR with 0 leaves the key as it is, so the three forwarded parts equal the packed ones.
      long forwardedKey = key ^ 0L;
      int forwardedHigh = (int) (forwardedKey >>> 48);
      int forwardedMid = (int) (forwardedKey << 16 >>> 32);
      int forwardedLow = (int) (forwardedKey << 48 >>> 48);
      // The first reflective call runs on this with (ref, flag, lookupKey), the same shape as the
      // private three-argument resolver. Its result is the object that receives the real call.
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, flag, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(7537056189303925816L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The delegate receives the arguments in the caller's order, with the key split again into
      // its three parts.
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a((char) forwardedHigh, forwardedMid, ref, flag, forwardedLow, secondFlag);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(7732921228283979018L, key);
      try {
        return (com.intellij.ide.J.Y) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrow throws any Throwable, checked ones included, without wrapping it. The
      // RuntimeException return type only lets this line compile as a throw statement.
      throw rethrow(thrown);
    }
  }

  /**
   * Uses the same two-step pattern as above, with the key passed whole. The reflective result is
   * unboxed into a boolean, so a null return from the delegate fails with NullPointerException
   * here.
   */
  @Override
  public boolean J(com.intellij.ide.J.f ref, long key, boolean flag, boolean secondFlag) {
    try {
      long lookupKey = key ^ 0x363bc900c9f1L;
      long forwardedKey = key ^ 0L;
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, flag, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(-5590091030400239923L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The delegate gets ref, the unchanged key and both flags. Only flag also reached the
      // resolving call, so secondFlag cannot change which delegate answers.
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, forwardedKey, flag, secondFlag);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(-5639850826347145506L, key);
      try {
        return (Boolean) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Void variant of the first method, with keyLow moved to the last parameter. Packing and
   * unpacking work the same way, and the delegate's return value is discarded.
   */
  @Override
  public void J(char keyHigh, int keyMid, com.intellij.ide.J.f ref, boolean flag, boolean secondFlag, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long lookupKey = key ^ 0x19b0ebbb4ef4L;
      long forwardedKey = key ^ 0L;
      int forwardedHigh = (int) (forwardedKey >>> 48);
      int forwardedMid = (int) (forwardedKey << 16 >>> 32);
      int forwardedLow = (int) (forwardedKey << 48 >>> 48);
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, flag, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(3848658313874960840L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The parameter order passed to the delegate mirrors this method's own order, with keyLow
      // last. It differs from the order used in the first method.
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a((char) forwardedHigh, forwardedMid, ref, flag, secondFlag, forwardedLow);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(3944733292205860905L, key);
      try {
        callMethod.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Resolves with the two-argument shape (ref, lookupKey), so no flag takes part in choosing the
   * delegate. Then forwards (key, ref) and discards the result.
   */
  @Override
  public void J_3(long key, com.intellij.ide.J.f ref) {
    try {
      long lookupKey = key ^ 0x4859fd44d3baL;
      long forwardedKey = key ^ 0L;
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(6381992944518547249L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(forwardedKey, ref);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(6582178079896772968L, key);
      try {
        callMethod.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Resolution uses only ref and lookupKey, so the payload cannot influence which delegate is
   * chosen. The payload is passed through untouched as the last argument.
   */
  @Override
  public void J(com.intellij.ide.J.f ref, long key, P payload) {
    try {
      long lookupKey = key ^ 0x4c2e57904b03L;
      long forwardedKey = key ^ 0L;
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(-4600320698588110968L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, forwardedKey, payload);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(-4597660581036855390L, key);
      try {
        callMethod.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the delegate's List as a raw type. The cast is unchecked, so element types are not
   * verified here and a mismatch surfaces only where elements are read.
   */
  @Override
  public List J(com.intellij.ide.J.f ref, com.intellij.J.H.I source, long key) {
    try {
      long lookupKey = key ^ 0x3bdc6389dc54L;
      long forwardedKey = key ^ 0L;
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(6304783569401071839L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // source reaches only the delegate call, not the resolving call.
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, source, forwardedKey);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(6103152648008195063L, key);
      try {
        return (List) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Here flag reaches only the delegate, because the resolving call takes just (ref, lookupKey).
   * In J(f, long, boolean) below, the resolving call also receives flag.
   */
  @Override
  public String H(com.intellij.ide.J.f ref, long key, boolean flag) {
    try {
      long lookupKey = key ^ 0x540fd0ac62aL;
      long forwardedKey = key ^ 0L;
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(5548762241058067105L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, forwardedKey, flag);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(5677195963959412119L, key);
      try {
        return (String) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same parameters as H above, but flag is also passed to the resolving call. It can therefore
   * change which delegate is picked as well as how that delegate answers.
   */
  @Override
  public String J(com.intellij.ide.J.f ref, long key, boolean flag) {
    try {
      long lookupKey = key ^ 0x193a18d9f289L;
      long forwardedKey = key ^ 0L;
      Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, flag, lookupKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.y.d(-8569172708829672011L, key);
      Object target;
      try {
        target = targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, forwardedKey, flag);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(-8471335903622589457L, key);
      try {
        return (String) callMethod.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Makes no resolving call. It reads a value from this through y.c with a fixed id, invokes one
   * method on that value with the key, and casts the result to W.
   */
  @Override
  public com.intellij.ide.J.S.W J(long key) {
    try {
      long forwardedKey = key ^ 0L;
      Object messages = com.jetbrains.codeWithMe.model.y.c(3889654054336165391L, key).get(this);
      Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(forwardedKey);
      Method callMethod = com.jetbrains.codeWithMe.model.y.d(3889030680815283278L, key);
      try {
        return (com.intellij.ide.J.S.W) callMethod.invoke(messages, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  public String J(@Nullable long key, @Nullable com.intellij.ide.J.f ref) {
    try {
      long lookupKey = key ^ 0x111171d5f363L;
      long forwardedKey = key ^ 0L;
      try {
        Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
        Method targetMethod = com.jetbrains.codeWithMe.model.y.d(8667245161316804584L, key);
        Object target;
        try {
          target = targetMethod.invoke(this, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(forwardedKey, ref);
        Method callMethod = com.jetbrains.codeWithMe.model.y.d(8667441198703226415L, key);
        String result;
        try {
          result = (String) callMethod.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // After delegation, a null result with a key of 0 or more leads to a static call with code
        // 0, shaped like J(int) below, which builds and throws an exception. With key -1 the check
        // is skipped and null is returned despite the annotation.
        if (key >= 0L && result == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(0);
          Method failMethod = com.jetbrains.codeWithMe.model.y.d(8667325118848774538L, key);
          try {
            // The receiver is null because the invoked method is static. If it returned normally
            // instead of throwing, the null result would still be returned.
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        // a(e) returns e itself, so this rethrows the same IllegalStateException, including one
        // raised by the null check.
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Works like the method above but takes (ref, key) in that order and uses code 1. Its null check
   * needs a key strictly greater than 0, so a key of 0 also lets a null result through.
   */
  @Override
  @NotNull
  public String H(@Nullable com.intellij.ide.J.f ref, long key) {
    try {
      long lookupKey = key ^ 0x55eb776170bfL;
      long forwardedKey = key ^ 0L;
      try {
        Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
        Method targetMethod = com.jetbrains.codeWithMe.model.y.d(-318496119024360396L, key);
        Object target;
        try {
          target = targetMethod.invoke(this, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, forwardedKey);
        Method callMethod = com.jetbrains.codeWithMe.model.y.d(-317752531055704740L, key);
        String result;
        try {
          result = (String) callMethod.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && result == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(1);
          Method failMethod = com.jetbrains.codeWithMe.model.y.d(-318415560197426602L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Works like J(long, f) but uses code 2 and its own method ids. The null check runs for a key of
   * 0 or more.
   */
  @Override
  @NotNull
  public String h(@Nullable long key, @Nullable com.intellij.ide.J.f ref) {
    try {
      long lookupKey = key ^ 0x53e62009d2a9L;
      long forwardedKey = key ^ 0L;
      try {
        Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
        Method targetMethod = com.jetbrains.codeWithMe.model.y.d(6449857781739472418L, key);
        Object target;
        try {
          target = targetMethod.invoke(this, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(forwardedKey, ref);
        Method callMethod = com.jetbrains.codeWithMe.model.y.d(6449530804871059444L, key);
        String result;
        try {
          result = (String) callMethod.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && result == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(2);
          Method failMethod = com.jetbrains.codeWithMe.model.y.d(6449933882917720128L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Checks the text argument before delegating. If guard from JS.J_20() is null, text itself
   * becomes the result with no resolving or delegate call. Otherwise a non-null text goes straight
   * to delegation, while a null text first triggers code 3, which J(int) turns into an
   * IllegalArgumentException.
   */
  @Override
  @NotNull
  public String J(@Nullable com.intellij.ide.J.f ref, @NotNull String text, long key) {
    try {
      long lookupKey = key ^ 0x2eec3411d643L;
      long forwardedKey = key ^ 0L;
      com.intellij.ide.J.B[] guard = JS.J_20();
      String result;
      resolved: {
        lookup: {
          IllegalStateException e;
          try {
            // result starts as text so the path taken when guard is null has a value to check and
            // return.
            result = text;
            if (guard == null) {
              break resolved;
            }
            if (result != null) {
              break lookup;
            }
          } catch (IllegalStateException e1) {
            try {
              throw a(e1);
            } catch (IllegalStateException e2) {
              e = e2;
              throw a(e);
            }
          }
          // Reached only for a null text with a non-null guard. If the invoked method returns
          // instead of throwing, control still continues to delegation.
          try {
            Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(3);
            Method failMethod = com.jetbrains.codeWithMe.model.y.d(6730833857660654762L, key);
            try {
              failMethod.invoke(null, failArgs);
              break lookup;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalStateException e1) {
            e = e1;
          }
          throw a(e);
        }
        Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(ref, lookupKey);
        Method targetMethod = com.jetbrains.codeWithMe.model.y.d(6730632326793315016L, key);
        Object target;
        try {
          target = targetMethod.invoke(this, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The delegate receives the original text argument, and its answer replaces result.
        Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(ref, text, forwardedKey);
        Method callMethod = com.jetbrains.codeWithMe.model.y.d(6731701376153611816L, key);
        try {
          result = (String) callMethod.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        // This final check uses code 4 with the same method id as the code 3 call above. On the
        // path taken when guard is null, it catches a null text only when the key is 0 or more.
        if (key >= 0L && result == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(4);
          Method failMethod = com.jetbrains.codeWithMe.model.y.d(6730833857660654762L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Like J(long), this skips resolution and calls one method on a value read from this, passing
   * the key and text. It then applies the null check with code 5 for a key of 0 or more.
   */
  @Override
  @NotNull
  public String J(long key, String text) {
    try {
      long forwardedKey = key ^ 0L;
      try {
        Object messages = com.jetbrains.codeWithMe.model.y.c(8073824199323104254L, key).get(this);
        Object[] callArgs = com.jetbrains.codeWithMe.model.y.a(forwardedKey, text);
        Method callMethod = com.jetbrains.codeWithMe.model.y.d(8072838031292415120L, key);
        String result;
        try {
          result = (String) callMethod.invoke(messages, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && result == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(5);
          Method failMethod = com.jetbrains.codeWithMe.model.y.d(8073463117964589512L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Resolves the delegate for the reference, retrying with the extended search when only the defaults were found.
  private com.intellij.ide.J.b J(com.intellij.ide.J.f ref, long key) {
    // Uses its own constant, so the key this resolver passes on differs from the one the public
    // method gave it.
    try {
      long lookupKey = key ^ 0x5b5d7d26f0b6L;
      // guard is only compared with null in this method; its contents are never read.
      com.intellij.ide.J.B[] guard = JS.J_20();
      // The first attempt passes false for the flag. The single retry passes true with the same
      // ref and lookupKey.
      Object[] firstArgs = com.jetbrains.codeWithMe.model.y.a(ref, false, lookupKey);
      Method firstMethod = com.jetbrains.codeWithMe.model.y.d(-8418515549587026038L, key);
      com.intellij.ide.J.b found;
      com.intellij.ide.J.B[] guardCopy;
      try {
        found = (com.intellij.ide.J.b) firstMethod.invoke(this, firstArgs);
        guardCopy = guard;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.J.b result;
      retry: {
        IllegalStateException e;
        try {
          result = found;
          Object fallback = guardCopy;
          // For a key of 0 or more, a null guard returns the first result at once. Otherwise the
          // result is compared with a value read from this.
          if (key >= 0L) {
            if (fallback == null) {
              return result;
            }
            fallback = com.jetbrains.codeWithMe.model.y.c(-8418678045107500833L, key).get(this);
          }
          // The comparison uses reference identity, so an equal but distinct object does not
          // trigger the retry. A match sends the search round again with flag true.
          if (result == (com.intellij.ide.J.S.J4) fallback) {
            break retry;
          }
        } catch (IllegalStateException e1) {
          try {
            throw a(e1);
          } catch (IllegalStateException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          // Any result that is not that fallback value is returned as found.
          return found;
        } catch (IllegalStateException e1) {
          e = e1;
        }
        throw a(e);
      }
      // The retry's result is returned whatever it is, even the same fallback again; there is no
      // third attempt.
      Object[] retryArgs = com.jetbrains.codeWithMe.model.y.a(ref, true, lookupKey);
      Method retryMethod = com.jetbrains.codeWithMe.model.y.d(-8418515549587026038L, key);
      try {
        result = (com.intellij.ide.J.b) retryMethod.invoke(this, retryArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Searches the registered entries for one whose reference equals the given one; falls back to the default messages.
  private com.intellij.ide.J.b J(com.intellij.ide.J.f ref, boolean flag, long key) {
    try {
      // Four keys are derived for calls on registry entries. listKey is used for the item list and
      // refKey, split into char/int/int, for reading a candidate reference. resultKey is used for
      // the value returned on a match and primaryKey for the element compared on the non-list
      // path.
      long listKey = key ^ 0x7f45c83773fdL;
      long refKey = key ^ 0x5c696cff788bL;
      // refKey is split the same way the public methods split theirs: bits 48-63 go to the char,
      // bits 16-47 to the middle int, and bits 0-15 to the last int.
      int refKeyHigh = (int) (refKey >>> 48);
      int refKeyMid = (int) (refKey << 16 >>> 32);
      int refKeyLow = (int) (refKey << 48 >>> 48);
      long resultKey = key ^ 0x5aa54cec1145L;
      long primaryKey = key ^ 0x7068b7415f28L;
      com.intellij.ide.J.B[] guard = JS.J_20();
      try {
        // A null ref returns the default value read from this before the registry is touched. The
        // same id is read again when the scan runs out of entries.
        if (ref == null) {
          return (com.intellij.ide.J.S.J4) com.jetbrains.codeWithMe.model.y.c(8907138961275238505L, key)
              .get(this);
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      // The registry sits two reads deep: a value read from this, then a value read from that. A
      // no-argument method on the registry yields the collection whose iterator drives the scan.
      Object owner = com.jetbrains.codeWithMe.model.y.c(8907211372916630185L, key).get(this);
      Object registry = com.jetbrains.codeWithMe.model.y.c(8899113225628751615L, key).get(owner);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.y.d();
      Method valuesMethod = com.jetbrains.codeWithMe.model.y.d(8899284131805174289L, key);
      Object values;
      try {
        values = valuesMethod.invoke(registry, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.y.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.y.d(8709636860612066704L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The outer scan takes one iteration per registry entry, in iterator order. The first
      // matching entry wins, so later entries that would also match are never reached.
      scan:
      while (true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.y.d();
        Method hasNextMethod = com.jetbrains.codeWithMe.model.y.d(8709419972710767333L, key);
        boolean state;
        try {
          state = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        step:
        while (true) {
          Object current = null;
          int exhausted;
          // exhausted is set only when hasNext returned false, marking the end of the registry.
          if (state) {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.y.d();
            Method nextMethod = com.jetbrains.codeWithMe.model.y.d(8709500698270619846L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = 0;
          } else {
            exhausted = 1;
          }
          IllegalStateException e;
          dispatch:
          while (true) {
            // At the end of the scan, a positive key returns the default value as the result.
            if (exhausted != 0) {
              current = (com.intellij.ide.J.S.J4) com.jetbrains.codeWithMe.model.y.c(8907138961275238505L, key)
                  .get(this);
              if (key > 0L) {
                return (com.intellij.ide.J.b) current;
              }
              exhausted = 0;
              continue;
            }
            // Each entry is cast to JS, so an element of any other type fails with
            // ClassCastException.
            JS entry = (JS) current;
            try {
              // state is reused to hold flag. True selects scanning the entry's item list; false
              // selects comparing the element read with primaryKey.
              state = flag;
            } catch (IllegalStateException e1) {
              e = e1;
              break;
            }
            match:
            while (true) {
              Object element = null;
              advance: {
                guardCheck: {
                  compare: {
                    IllegalStateException e1;
                    nested: {
                      try {
                        // With a key of 0 or less, or a null guard, no comparison runs. The flag
                        // value alone then decides at the result step below: true returns this
                        // entry's result.
                        if (key <= 0L || guard == null) {
                          break compare;
                        }
                        if (!state) {
                          break nested;
                        }
                      } catch (IllegalStateException e2) {
                        e = e2;
                        break;
                      }
                      // Item list path: the entry's Iterable is walked, and each item, cast to Q,
                      // supplies a candidate reference read with the refKey parts.
                      Object[] listArgs = com.jetbrains.codeWithMe.model.y.a(listKey);
                      Method listMethod = com.jetbrains.codeWithMe.model.y.d(8661195353205693856L, key);
                      Iterable items;
                      try {
                        items = (Iterable) listMethod.invoke(entry, listArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                      Iterator itemIterator = items.iterator();
                      itemScan:
                      while (true) {
                        Object[] itemHasNextArgs = com.jetbrains.codeWithMe.model.y.d();
                        Method itemHasNextMethod = com.jetbrains.codeWithMe.model.y.d(8709419972710767333L,
                            key);
                        boolean hasItem;
                        try {
                          hasItem = (Boolean) itemHasNextMethod.invoke(itemIterator, itemHasNextArgs);
                        } catch (InvocationTargetException e2) {
                          throw e2.getTargetException();
                        }
                        int itemsDone;
                        if (hasItem) {
                          Object[] itemNextArgs = com.jetbrains.codeWithMe.model.y.d();
                          Method itemNextMethod = com.jetbrains.codeWithMe.model.y.d(8709500698270619846L,
                              key);
                          try {
                            element = itemNextMethod.invoke(itemIterator, itemNextArgs);
                          } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                          }
                          itemsDone = 0;
                        } else {
                          itemsDone = 1;
                        }
                        while (true) {
                          // Once the items run out, what happens next depends on guard. With a
                          // positive key and a non-null guard, control moves to the next registry
                          // entry without checking the primary element. A null guard instead falls
                          // through to the primary check.
                          if (itemsDone != 0) {
                            try {
                              element = guard;
                              if (key > 0L) {
                                if (key > 0L) {
                                  if (element == null) {
                                    break itemScan;
                                  }
                                  break guardCheck;
                                }
                                break advance;
                              }
                            } catch (IllegalStateException e2) {
                              e1 = e2;
                              throw a(e1);
                            }
                            itemsDone = 0;
                            continue;
                          }
                          com.intellij.ide.J.Q item = (com.intellij.ide.J.Q) element;
                          Object[] refArgs = com.jetbrains.codeWithMe.model.y.a((char) refKeyHigh, refKeyMid, refKeyLow);
                          Method refMethod = com.jetbrains.codeWithMe.model.y.d(8660728065283365079L,
                              key);
                          com.intellij.ide.J.f candidate;
                          try {
                            candidate = (com.intellij.ide.J.f) refMethod.invoke(item, refArgs);
                          } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                          }
                          // ref cannot be null here because the null case returned earlier, so the
                          // receiver of equals is always present. A null candidate simply yields
                          // false. The given ref's own equals rules decide the match.
                          state = ref.equals(candidate);
                          if (guard == null) {
                            continue step;
                          }
                          try {
                            if (key <= 0L) {
                              continue match;
                            }
                            // The first matching item ends the whole search: the entry's result is
                            // read with resultKey and returned.
                            if (state) {
                              Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey);
                              Method resultMethod = com.jetbrains.codeWithMe.model.y.d(8711831279949933857L,
                                  key);
                              try {
                                return (com.intellij.ide.J.b) resultMethod.invoke(entry, resultArgs);
                              } catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                              }
                            }
                          } catch (IllegalStateException e2) {
                            throw a(e2);
                          }
                          // On no match with a non-null guard, the inner loop is left and the next
                          // item is fetched.
                          if (guard != null) {
                            break;
                          }
                          itemsDone = 1;
                        }
                      }
                    }
                    try {
                      // Primary path: one element is read from the entry with primaryKey. Its
                      // reference is read with the same refKey parts and compared with ref.equals,
                      // just like the items.
                      Object[] primaryArgs = com.jetbrains.codeWithMe.model.y.a(primaryKey);
                      Method primaryMethod = com.jetbrains.codeWithMe.model.y.d(8660699008215576542L, key);
                      Object primary;
                      try {
                        primary = primaryMethod.invoke(entry, primaryArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                      Object[] primaryRefArgs = com.jetbrains.codeWithMe.model.y.a((char) refKeyHigh, refKeyMid, refKeyLow);
                      Method primaryRefMethod = com.jetbrains.codeWithMe.model.y.d(8660728065283365079L, key);
                      com.intellij.ide.J.f candidate;
                      try {
                        candidate = (com.intellij.ide.J.f) primaryRefMethod.invoke(primary, primaryRefArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                      state = ref.equals(candidate);
                      break compare;
                    } catch (IllegalStateException e2) {
                      e1 = e2;
                    }
                    throw a(e1);
                  }
                  try {
                    // state now holds the comparison result, or flag when no comparison ran. True
                    // returns this entry's result.
                    if (state) {
                      Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey);
                      Method resultMethod = com.jetbrains.codeWithMe.model.y.d(8711831279949933857L, key);
                      try {
                        return (com.intellij.ide.J.b) resultMethod.invoke(entry, resultArgs);
                      } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                      }
                    }
                  } catch (IllegalStateException e1) {
                    throw a(e1);
                  }
                }
                // On no match, a non-null guard moves on to the next entry. A null guard ends the
                // scan as if the registry were empty, so a positive key returns the default.
                element = guard;
              }
              if (element == null) {
                exhausted = 1;
                continue dispatch;
              }
              continue scan;
            }
            break;
          }
          throw a(e);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws the contract violation for the given call site: IllegalArgumentException for code 3, IllegalStateException otherwise.
  private static void J(int code) {
    // seed is cut to its low 32 bits when passed as an int. Every string lookup in this method
    // uses that same seed, so only the id expression selects the slot.
    long seed = 84994646657440L;
    com.intellij.ide.J.B[] guard = JS.J_20();
    String format;
    pickFormat: {
      try {
        // Code 3 uses one format string and every other code uses another. Together with argCount
        // below, code 3 gets three format arguments and the rest get two.
        switch (code) {
          case 3:
            break;
          default:
            format = a(1538761800 + (char) -1266, 1538892870 - (char) -7660, (int) seed);
            break pickFormat;
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      format = a(1538761800 + (char) -1265, 1538892870 - (char) -18537, (int) seed);
    }
    int argCount;
    pickCount: {
      IllegalStateException e;
      try {
        // argCount starts as the code itself. It is replaced only when guard is non-null: 3 for
        // code 3, 2 for any other code.
        argCount = code;
        if (guard == null) {
          break pickCount;
        }
        switch (argCount) {
          case 3:
            argCount = 3;
            break pickCount;
          default:
            break;
        }
      } catch (IllegalStateException e1) {
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        argCount = 2;
        break pickCount;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    Object[] formatArgs;
    firstArg: {
      IllegalStateException e;
      firstArgAlt: {
        IllegalStateException e1;
        firstArgFailed: {
          try {
            // The array is sized by argCount. If the format needs more arguments than the array
            // holds, String.format throws MissingFormatArgumentException.
            formatArgs = new Object[argCount];
            if (guard == null) {
              break firstArg;
            }
            // First argument: code 3 takes one fixed string, and every other code shares another.
            switch (code) {
              case 3:
                break firstArgAlt;
              default:
                break;
            }
          } catch (IllegalStateException e2) {
            try {
              throw a(e2);
            } catch (IllegalStateException e3) {
              e1 = e3;
              break firstArgFailed;
            }
          }
          try {
            try {
              formatArgs[0] = a(1538761800 + (char) -1268, -1538761800 + -(char) -6651, (int) seed);
              if (guard == null) {
                break firstArgAlt;
              }
              break firstArg;
            } catch (IllegalStateException e2) {
              e1 = e2;
            }
          } catch (IllegalStateException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        formatArgs[0] = a(1538761800 + (char) -1267, 1538892870 - (char) -4501, (int) seed);
        break firstArg;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    secondArg: {
      IllegalStateException e;
      caseFive: {
        IllegalStateException e1;
        caseFourFailed: {
          caseFour: {
            IllegalStateException e2;
            caseThreeFailed: {
              caseThree: {
                IllegalStateException e3;
                caseTwoFailed: {
                  caseTwo: {
                    IllegalStateException e4;
                    caseOneFailed: {
                      try {
                        // Second argument: codes 1 to 5 each select their own string, and any
                        // other code, including 0, uses a shared one. Each call site therefore
                        // gets a distinct second argument even where the format is shared.
                        switch (code) {
                          case 1:
                            break;
                          case 2:
                            break caseTwo;
                          case 3:
                            break caseThree;
                          case 4:
                            break caseFour;
                          case 5:
                            break caseFive;
                          default:
                            formatArgs[1] = a(1538761800 + (char) -1270, 1538892870 - (char) -17442,
                                (int) seed);
                            if (guard == null) {
                              break;
                            }
                            break secondArg;
                        }
                      } catch (IllegalStateException e5) {
                        try {
                          throw a(e5);
                        } catch (IllegalStateException e6) {
                          e4 = e6;
                          break caseOneFailed;
                        }
                      }
                      try {
                        try {
                          formatArgs[1] = a(1538761800 + (char) -1269, -1538892870 - -(char) -11974,
                              (int) seed);
                          if (guard == null) {
                            break caseTwo;
                          }
                          break secondArg;
                        } catch (IllegalStateException e5) {
                          e4 = e5;
                        }
                      } catch (IllegalStateException e5) {
                        e3 = e5;
                        break caseTwoFailed;
                      }
                    }
                    try {
                      throw a(e4);
                    } catch (IllegalStateException e5) {
                      e3 = e5;
                      break caseTwoFailed;
                    }
                  }
                  try {
                    try {
                      formatArgs[1] = a(1538761800 + (char) -1272, 1538761800 + (char) -8191, (int) seed);
                      if (guard == null) {
                        break caseThree;
                      }
                      break secondArg;
                    } catch (IllegalStateException e4) {
                      e3 = e4;
                    }
                  } catch (IllegalStateException e4) {
                    e2 = e4;
                    break caseThreeFailed;
                  }
                }
                try {
                  throw a(e3);
                } catch (IllegalStateException e4) {
                  e2 = e4;
                  break caseThreeFailed;
                }
              }
              try {
                try {
                  formatArgs[1] = a(1538761800 + (char) -1271, -1538892870 - -(char) -14094, (int) seed);
                  if (guard == null) {
                    break caseFour;
                  }
                  break secondArg;
                } catch (IllegalStateException e3) {
                  e2 = e3;
                }
              } catch (IllegalStateException e3) {
                e1 = e3;
                break caseFourFailed;
              }
            }
            try {
              throw a(e2);
            } catch (IllegalStateException e3) {
              e1 = e3;
              break caseFourFailed;
            }
          }
          try {
            try {
              formatArgs[1] = a(1538761800 + (char) -1258, -1538892870 - -(char) -3060, (int) seed);
              if (guard == null) {
                break caseFive;
              }
              break secondArg;
            } catch (IllegalStateException e2) {
              e1 = e2;
            }
          } catch (IllegalStateException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        formatArgs[1] = a(1538761800 + (char) -1257, -1538892870 - -(char) -16677, (int) seed);
        break secondArg;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    // The third argument is filled only for code 3, the only code whose array has three slots.
    thirdArg: {
      IllegalStateException e;
      try {
        switch (code) {
          case 3:
            break;
          default:
            if (guard == null) {
              break;
            }
            break thirdArg;
        }
      } catch (IllegalStateException e1) {
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        formatArgs[2] = a(1538761800 + (char) -1260, 1538761800 + (char) -4483, (int) seed);
        break thirdArg;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    RuntimeException failure;
    buildFailure: {
      String message;
      try {
        // Code 3 is raised for a null text argument and becomes an IllegalArgumentException. Every
        // other code is raised for a null result and becomes an IllegalStateException.
        message = String.format(format, formatArgs);
        switch (code) {
          case 3:
            break;
          default:
            failure = new IllegalStateException(message);
            break buildFailure;
        }
      } catch (IllegalStateException e1) {
        throw a(e1);
      }
      failure = new IllegalArgumentException(message);
    }
    // This method always throws. Callers that reach it reflectively see the exception unwrapped
    // from InvocationTargetException.
    throw failure;
  }

  /**
   * Identity function: returns its argument, so throw a(e) rethrows e unchanged.
   */
  private static IllegalStateException a(IllegalStateException e) {
    return e;
  }

  // Decrypts the string table entry selected by the id and caches it.
  private static String a(int id, int salt, int seed) {
    // The slot index is id, seed and a constant XORed together and cut to 16 bits. It must land in
    // 0..10, the length of a and b, or the array access throws ArrayIndexOutOfBoundsException.
    int index = (id ^ seed ^ 0x56f6) & 0xffff;
    // Each slot is decoded on first use. Later calls with the same slot return the stored string
    // without decoding again.
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int shift;
      // The low byte of the first encoded char picks a rotation from this table. The same salt and
      // seed therefore start from different keys for different entries.
      switch (chars[0] & 0xff) {
        case 0: shift = 191; break;
        case 1: shift = 203; break;
        case 2: shift = 159; break;
        case 3: shift = 107; break;
        case 4: shift = 197; break;
        case 5: shift = 243; break;
        case 6: shift = 13; break;
        case 7: shift = 169; break;
        case 8: shift = 158; break;
        case 9: shift = 66; break;
        case 10: shift = 2; break;
        case 11: shift = 92; break;
        case 12: shift = 253; break;
        case 13: shift = 12; break;
        case 14: shift = 46; break;
        case 15: shift = 72; break;
        case 16: shift = 233; break;
        case 17: shift = 122; break;
        case 18: shift = 207; break;
        case 19: shift = 205; break;
        case 20: shift = 151; break;
        case 21: shift = 235; break;
        case 22: shift = 90; break;
        case 23: shift = 6; break;
        case 24: shift = 3; break;
        case 25: shift = 146; break;
        case 26: shift = 128; break;
        case 27: shift = 173; break;
        case 28: shift = 74; break;
        case 29: shift = 73; break;
        case 30: shift = 162; break;
        case 31: shift = 7; break;
        case 32: shift = 127; break;
        case 33: shift = 85; break;
        case 34: shift = 8; break;
        case 35: shift = 50; break;
        case 36: shift = 24; break;
        case 37: shift = 32; break;
        case 38: shift = 36; break;
        case 39: shift = 196; break;
        case 40: shift = 111; break;
        case 41: shift = 193; break;
        case 42: shift = 117; break;
        case 43: shift = 250; break;
        case 44: shift = 123; break;
        case 45: shift = 39; break;
        case 46: shift = 168; break;
        case 47: shift = 30; break;
        case 48: shift = 33; break;
        case 49: shift = 110; break;
        case 50: shift = 148; break;
        case 51: shift = 70; break;
        case 52: shift = 150; break;
        case 53: shift = 192; break;
        case 54: shift = 174; break;
        case 55: shift = 109; break;
        case 56: shift = 176; break;
        case 57: shift = 52; break;
        case 58: shift = 103; break;
        case 59: shift = 254; break;
        case 60: shift = 187; break;
        case 61: shift = 43; break;
        case 62: shift = 87; break;
        case 63: shift = 114; break;
        case 64: shift = 229; break;
        case 65: shift = 60; break;
        case 66: shift = 51; break;
        case 67: shift = 84; break;
        case 68: shift = 105; break;
        case 69: shift = 188; break;
        case 70: shift = 31; break;
        case 71: shift = 248; break;
        case 72: shift = 61; break;
        case 73: shift = 137; break;
        case 74: shift = 45; break;
        case 75: shift = 133; break;
        case 76: shift = 68; break;
        case 77: shift = 175; break;
        case 78: shift = 79; break;
        case 79: shift = 231; break;
        case 80: shift = 78; break;
        case 81: shift = 147; break;
        case 82: shift = 80; break;
        case 83: shift = 126; break;
        case 84: shift = 219; break;
        case 85: shift = 55; break;
        case 86: shift = 100; break;
        case 87: shift = 171; break;
        case 88: shift = 172; break;
        case 89: shift = 89; break;
        case 90: shift = 155; break;
        case 91: shift = 167; break;
        case 92: shift = 76; break;
        case 93: shift = 42; break;
        case 94: shift = 120; break;
        case 95: shift = 130; break;
        case 96: shift = 156; break;
        case 97: shift = 88; break;
        case 98: shift = 41; break;
        case 99: shift = 246; break;
        case 100: shift = 27; break;
        case 101: shift = 166; break;
        case 102: shift = 116; break;
        case 103: shift = 1; break;
        case 104: shift = 134; break;
        case 105: shift = 223; break;
        case 106: shift = 63; break;
        case 107: shift = 218; break;
        case 108: shift = 149; break;
        case 109: shift = 154; break;
        case 110: shift = 199; break;
        case 111: shift = 65; break;
        case 112: shift = 108; break;
        case 113: shift = 34; break;
        case 114: shift = 220; break;
        case 115: shift = 26; break;
        case 116: shift = 157; break;
        case 117: shift = 118; break;
        case 118: shift = 37; break;
        case 119: shift = 213; break;
        case 120: shift = 29; break;
        case 121: shift = 212; break;
        case 122: shift = 96; break;
        case 123: shift = 93; break;
        case 124: shift = 58; break;
        case 125: shift = 145; break;
        case 126: shift = 77; break;
        case 127: shift = 216; break;
        case 128: shift = 0; break;
        case 129: shift = 252; break;
        case 130: shift = 222; break;
        case 131: shift = 182; break;
        case 132: shift = 227; break;
        case 133: shift = 239; break;
        case 134: shift = 194; break;
        case 135: shift = 25; break;
        case 136: shift = 131; break;
        case 137: shift = 64; break;
        case 138: shift = 195; break;
        case 139: shift = 22; break;
        case 140: shift = 11; break;
        case 141: shift = 206; break;
        case 142: shift = 38; break;
        case 143: shift = 125; break;
        case 144: shift = 228; break;
        case 145: shift = 18; break;
        case 146: shift = 98; break;
        case 147: shift = 208; break;
        case 148: shift = 221; break;
        case 149: shift = 202; break;
        case 150: shift = 44; break;
        case 151: shift = 47; break;
        case 152: shift = 15; break;
        case 153: shift = 152; break;
        case 154: shift = 138; break;
        case 155: shift = 57; break;
        case 156: shift = 59; break;
        case 157: shift = 225; break;
        case 158: shift = 99; break;
        case 159: shift = 215; break;
        case 160: shift = 240; break;
        case 161: shift = 113; break;
        case 162: shift = 86; break;
        case 163: shift = 161; break;
        case 164: shift = 230; break;
        case 165: shift = 198; break;
        case 166: shift = 181; break;
        case 167: shift = 56; break;
        case 168: shift = 142; break;
        case 169: shift = 75; break;
        case 170: shift = 247; break;
        case 171: shift = 94; break;
        case 172: shift = 249; break;
        case 173: shift = 5; break;
        case 174: shift = 14; break;
        case 175: shift = 140; break;
        case 176: shift = 210; break;
        case 177: shift = 82; break;
        case 178: shift = 83; break;
        case 179: shift = 124; break;
        case 180: shift = 160; break;
        case 181: shift = 251; break;
        case 182: shift = 53; break;
        case 183: shift = 234; break;
        case 184: shift = 112; break;
        case 185: shift = 163; break;
        case 186: shift = 211; break;
        case 187: shift = 184; break;
        case 188: shift = 9; break;
        case 189: shift = 177; break;
        case 190: shift = 204; break;
        case 191: shift = 4; break;
        case 192: shift = 139; break;
        case 193: shift = 244; break;
        case 194: shift = 144; break;
        case 195: shift = 62; break;
        case 196: shift = 164; break;
        case 197: shift = 16; break;
        case 198: shift = 238; break;
        case 199: shift = 178; break;
        case 200: shift = 54; break;
        case 201: shift = 190; break;
        case 202: shift = 121; break;
        case 203: shift = 106; break;
        case 204: shift = 180; break;
        case 205: shift = 179; break;
        case 206: shift = 189; break;
        case 207: shift = 236; break;
        case 208: shift = 165; break;
        case 209: shift = 224; break;
        case 210: shift = 102; break;
        case 211: shift = 232; break;
        case 212: shift = 201; break;
        case 213: shift = 255; break;
        case 214: shift = 67; break;
        case 215: shift = 135; break;
        case 216: shift = 226; break;
        case 217: shift = 242; break;
        case 218: shift = 214; break;
        case 219: shift = 101; break;
        case 220: shift = 35; break;
        case 221: shift = 97; break;
        case 222: shift = 183; break;
        case 223: shift = 20; break;
        case 224: shift = 19; break;
        case 225: shift = 141; break;
        case 226: shift = 245; break;
        case 227: shift = 49; break;
        case 228: shift = 40; break;
        case 229: shift = 186; break;
        case 230: shift = 200; break;
        case 231: shift = 115; break;
        case 232: shift = 69; break;
        case 233: shift = 153; break;
        case 234: shift = 91; break;
        case 235: shift = 23; break;
        case 236: shift = 185; break;
        case 237: shift = 170; break;
        case 238: shift = 209; break;
        case 239: shift = 48; break;
        case 240: shift = 95; break;
        case 241: shift = 237; break;
        case 242: shift = 129; break;
        case 243: shift = 241; break;
        case 244: shift = 71; break;
        case 245: shift = 217; break;
        case 246: shift = 104; break;
        case 247: shift = 136; break;
        case 248: shift = 28; break;
        case 249: shift = 21; break;
        case 250: shift = 10; break;
        case 251: shift = 81; break;
        case 252: shift = 143; break;
        case 253: shift = 119; break;
        case 254: shift = 132; break;
        default: shift = 17; break;
      }
      int rotation = shift;
      int mixed;
      // Two starting keys come from salt ^ seed: its low byte and its second byte, each reduced by
      // the rotation and wrapped into 0..255. For example, a low byte of 5 with rotation 16 gives
      // 5 - 16 = -11, then -11 + 256 = 245.
      int evenKey = ((mixed = salt ^ seed) & 0xff) - rotation;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - rotation;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use evenKey and odd positions use oddKey, so the two interleaved key
      // streams change independently.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          // The next key is the old key rotated right by 3 within eight bits, XORed with the char
          // just decoded and masked to a byte. For key 0x81 the rotation gives 0x30. Because
          // chars[pos] is read after the assignment, each step depends on decoded text, so an
          // entry can only be decoded from its first char onward.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned, so repeated lookups and equal strings share one instance.
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so this throws the original throwable as it is, checked
    // or not, and never returns.
    throw (T) thrown;
  }
}
