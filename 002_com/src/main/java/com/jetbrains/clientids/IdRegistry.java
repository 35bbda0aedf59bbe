/*
 * Fills a set of UUID identifiers once, when the class is first loaded. The static initializer
 * rebuilds fourteen strings from two packed literals by XOR with a seven-step mask cycle. It
 * parses each string as a UUID and passes it, in order, to set(null, ...) on the object y.c
 * returns for a per-entry constant and a shared long key. Any failure, including a malformed UUID,
 * is rethrown unchanged, so the error surfaces from class initialization instead of being
 * swallowed. Before decoding, the static strings array is replaced with a one-slot array; its
 * accessors can read or swap it.
 */
package com.jetbrains.clientids;

import com.jetbrains.codeWithMe.model.y;

import java.util.UUID;

public class IdRegistry {

  static {
    try {
      // Shared key passed to every y.c lookup below; each lookup pairs it with its own constant.
      long $key_mangled = 9919556876819L;
      // Fourteen slots, filled in order by both decoding blocks through the shared count, so the
      // second block continues where the first stopped.
      String[] ids = new String[14];
      int count = 0;
      setStrings(new String[1]);
      {
        String packed = "";
        int packedLength = ""
            .length();
        char chunkLength = '$';
        // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk; on
        // later passes it steps past the length character just read.
        int offset = -1;
        // the first chunk has a fixed length, every later one is prefixed by its length
        while (true) {
          offset++;
          char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
          int index = 0;
          do {
            int mask;
            // The mask cycles with period seven over the position inside the chunk, e.g. index 9
            // uses case 2; each mask is further XORed with 83 before it is applied.
            switch (index % 7) {
              case 0:
                mask = 96;
                break;
              case 1:
                mask = 54;
                break;
              case 2:
                mask = 119;
                break;
              case 3:
                mask = 114;
                break;
              case 4:
                mask = 56;
                break;
              case 5:
                mask = 44;
                break;
              default:
                mask = 91;
                break;
            }
            chars[index] = (char) (chars[index] ^ (83 ^ mask));
            index++;
          } while (index < chars.length);
          // Interned so equal decoded strings share one instance.
          ids[count++] = new String(chars).intern();
          // offset now points at the next chunk's length character; reaching or passing
          // packedLength ends the block.
          if ((offset += chunkLength) >= packedLength) {
            break;
          }
          chunkLength = packed.charAt(offset);
        }
      }
      {
        String packed = "";
        int packedLength = ""
            .length();
        char chunkLength = '$';
        int offset = -1;
        while (true) {
          offset++;
          char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
          int index = 0;
          do {
            int mask;
            switch (index % 7) {
              case 0:
                mask = 96;
                break;
              case 1:
                mask = 54;
                break;
              case 2:
                mask = 119;
                break;
              case 3:
                mask = 114;
                break;
              case 4:
                mask = 56;
                break;
              case 5:
                mask = 44;
                break;
              default:
                mask = 91;
                break;
            }
            // Same layout as the block above, but the masks are combined with 46 instead of 83, so
            // the two packed literals decode differently.
            chars[index] = (char) (chars[index] ^ (46 ^ mask));
            index++;
          } while (index < chars.length);
          ids[count++] = new String(chars).intern();
          if ((offset += chunkLength) >= packedLength) {
            break;
          }
          chunkLength = packed.charAt(offset);
        }
      }
      UUID uuid;
      // ids[k] is always paired with the k-th constant below, and reordering either side changes
      // which constant each UUID goes with; UUID.fromString throws IllegalArgumentException for
      // text not in UUID form.
      uuid = UUID.fromString(ids[0]);
      y.c(-533237404845471260L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[1]);
      y.c(-531837653753650522L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[2]);
      y.c(-531747017118380042L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[3]);
      y.c(-531873679323048069L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[4]);
      y.c(-531981619691740210L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[5]);
      y.c(-531462054738308301L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[6]);
      y.c(-533174959752690433L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[7]);
      y.c(-533577345690522062L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[8]);
      y.c(-533535327621327715L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[9]);
      y.c(-533666906705504058L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[10]);
      y.c(-533456207157684693L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[11]);
      y.c(-531678294368275806L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[12]);
      y.c(-531600026757988335L, $key_mangled).set(null, uuid);
      uuid = UUID.fromString(ids[13]);
      y.c(-531508409984246575L, $key_mangled).set(null, uuid);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables leave the initializer undeclared; the JVM reports any
      // that are not Errors wrapped in ExceptionInInitializerError.
      throw sneakyThrow(thrown);
    }
  }


  public static UUID sessionId;

  public static UUID hostId;

  public static UUID projectId;

  public static UUID userId;

  public static UUID clientId;

  public static UUID guestId;

  public static UUID peerId;

  public static UUID roomId;

  public static UUID pairId;

  public static UUID routeId;

  public static UUID endpointId;

  public static UUID streamId;

  public static UUID nodeId;

  public static UUID channelId;

  private static String[] strings;

  public static void setStrings(final String[] v) {
    strings = v;
  }

  public static String[] getStrings() {
    return strings;
  }

  /**
   * Casting to the inferred type parameter drops the checked-exception requirement, so any
   * Throwable is rethrown as it is; the RuntimeException return type only lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
