/*
 * Builds an identifier string from a prefix chosen by a hardware check plus a hashed machine id,
 * and reads the hardware manufacturer and model through JNA-based WMI and IOKit queries or plain
 * file reads. computeId hashes the anonymized machine id for the given purpose, asks a Boolean
 * check which of two prefixes to use, and joins the two. isVirtualMachine tests a manufacturer and
 * model pair against candidate sets and prefixes, and readHardwareInfo picks one of three readers
 * by the current OS. Calls between members go through ReflectionUtil lookups keyed by a long nArg.
 * The strings used in checks and queries come from decode, and behaviour branches throughout on
 * whether CodeWithMeSession.attributes() returns null.
 */
package com.intellij.ide.remote2;

import com.intellij.ide.core.Attribute;
import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareId {
  private static final Logger LOG;
  /**
   * Masked entries filled by the static initializer; decode indexes this array and stringCache
   * with the same slot, so both must keep the same length.
   */
  private static final String[] stringTable;
  /**
   * Decoded strings by slot, null until first requested.
   */
  private static final String[] stringCache;

  // Unpacks the masked string table from its two packed blocks.
  static {
    // Both packed blocks write into this one array through the shared count, so the second block's
    // entries follow the first's and together they must fit in 27 slots.
    String[] table = new String[27];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Only the first segment's length is given here; each later segment's length is the char
    // stored right after the previous segment.
    char partLength = '\u0019';
    int index = -1;
    // index starts at -1 and is pre-incremented, so each pass reads partLength chars starting one
    // past the length char; the loop ends once index reaches dataLength.
    while (true) {
      index++;
      String part = data.substring(index, index + partLength);
      // Entries of the first block are unmasked with key 67 and those of the second block with key
      // 73.
      table[count++] = unmask(part, 67);
      if ((index += partLength) >= dataLength) {
        break;
      }
      partLength = data.charAt(index);
    }
    data = "";
    dataLength = "".length();
    partLength = '\n';
    index = -1;
    while (true) {
      index++;
      String part = data.substring(index, index + partLength);
      table[count++] = unmask(part, 73);
      if ((index += partLength) >= dataLength) {
        break;
      }
      partLength = data.charAt(index);
    }
    stringTable = table;
    stringCache = new String[27];
    LOG = Logger.getInstance(HardwareId.class);
  }

  /**
   * XORs each char with key ^ salt, where salt cycles through seven fixed values by position mod
   * 7; for example, with key 67 the char at position 8 uses salt 92 (8 % 7 = 1) and is XORed with
   * 67 ^ 92 = 31. The do-while touches chars[0] before any length check, so part must be
   * non-empty. The result is interned.
   */
  private static String unmask(String part, int key) {
    char[] chars = part.toCharArray();
    int pos = 0;
    do {
      int salt;
      switch (pos % 7) {
        case 0:
          salt = 21;
          break;
        case 1:
          salt = 92;
          break;
        case 2:
          salt = 72;
          break;
        case 3:
          salt = 68;
          break;
        case 4:
          salt = 1;
          break;
        case 5:
          salt = 90;
          break;
        default:
          salt = 100;
          break;
      }
      chars[pos] = (char) (chars[pos] ^ (key ^ salt));
    } while (++pos < chars.length);
    return new String(chars).intern();
  }

  /**
   * Returns one of two decoded prefixes, chosen by a Boolean check, followed by a machine id. The
   * three key parts are packed into the 64-bit nArg that keys every reflective lookup and decode
   * call here, and any exception, checked or not, leaves through sneakyThrow.
   */
  static String computeId(char keyHigh, String purpose, int keyMid, int keyLow) {
    try {
      // keyHigh fills bits 48-63, the low 32 bits of keyMid fill bits 16-47 (shifting left by 32
      // first drops its sign extension), and the low 16 bits of keyLow fill bits 0-15; for example
      // keyHigh 1, keyMid 2 and keyLow 3 give 0x0001000000020003.
      final long nArg = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // userKey is the argument handed to the Boolean check below, derived from nArg by XOR with a
      // fixed constant.
      long userKey = nArg ^ 0x3f528e50c735L;
      Attribute[] attributes = CodeWithMeSession.attributes();
      String basicHash = purpose;
      // With attributes present, an empty purpose is rejected before the machine id lookup;
      // without them, purpose itself is used unchanged as the id.
      if (attributes != null) {
        if (purpose.isEmpty()) {
          throw new IllegalArgumentException(decode(627825300 - 15466, -627825300 - -8127, (int) nArg));
        }
        basicHash = MachineIdManager.INSTANCE.getAnonymizedMachineId(purpose);
      }

      String safeMachineId = basicHash;
      if (attributes != null) {
        // A null anonymized id gets a decoded fallback string instead of being hashed.
        if (basicHash == null) {
          safeMachineId = decode(627825300 - 15465, 627825300 - 16932, (int) nArg);
        } else {
          Object digest;
          try {
            // The UTF-8 bytes of the anonymized id go to a static method looked up through
            // ReflectionUtil, and that result is turned into the final id by a no-arg method
            // called on it.
            digest = ReflectionUtil.method(8712212720930007743L, nArg)
                .invoke(null, ReflectionUtil.args(basicHash.getBytes(StandardCharsets.UTF_8)));
          } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException rethrows the invoked method's own exception,
            // which then leaves through the outer catch with its type unchanged.
            throw e.getTargetException();
          }
          try {
            safeMachineId = (String) ReflectionUtil.method(8655552337497881285L, nArg)
                .invoke(digest, ReflectionUtil.noArgs());
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      boolean virtualMachine;
      try {
        // The prefix decision comes from a static Boolean method looked up through ReflectionUtil;
        // the unboxing cast throws if it returns null.
        virtualMachine = (Boolean) ReflectionUtil.method(8712098089559894710L, nArg)
            .invoke(null, ReflectionUtil.args(userKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only the prefix depends on the check; the machine id part is the same either way.
      String vmPrefix = virtualMachine
          ? decode(627825300 - 15468, -627825300 - 4869, (int) nArg)
          : decode(627825300 - 15467, 627825300 - 10374, (int) nArg);
      return vmPrefix + safeMachineId;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decides from a manufacturer and model pair obtained by a reflective call with vendorKey. With
   * attributes present, it returns false for a null pair and otherwise tries, in order, a
   * candidate-set test on the manufacturer, a candidate-set test on the model, and then a chain of
   * prefix and substring tests, returning true on the first hit.
   */
  @SuppressWarnings("unchecked")
  private static boolean isVirtualMachine(long nArg) {
    try {
      long vendorKey = nArg ^ 0x11279361484dL;
      Attribute[] attributes = CodeWithMeSession.attributes();
      Pair<String, String> pair;
      try {
        pair = (Pair<String, String>) ReflectionUtil.method(-4624516008818580321L, nArg)
            .invoke(null, ReflectionUtil.args(vendorKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object first = pair;
      if (attributes != null) {
        if (pair == null) {
          return false;
        }
        first = pair.first;
      }
      String manufacturerValue = (String) first;
      String modelValue = pair.second;

      // Six decoded strings are combined into one candidates object by a static factory looked up
      // through ReflectionUtil; the same Boolean method lookup is then applied to it with the
      // manufacturer, and later to a four-string set with the model.
      Object candidates;
      try {
        candidates = ReflectionUtil.method(-4624596302695085773L, nArg).invoke(null, ReflectionUtil.args(
            decode(-1422109500 + -(char) -1111, -1422240570 - -(char) -11698, (int) nArg),
            decode(-1422109500 + -(char) -1110, 1422109500 + (char) -9754, (int) nArg),
            decode(-1422109500 + -(char) -1109, -1422240570 - -(char) -7028, (int) nArg),
            decode(-1422109500 + -(char) -1108, -1422240570 - -(char) -9547, (int) nArg),
            decode(-1422109500 + -(char) -1107, 1422240570 - (char) -19157, (int) nArg),
            decode(-1422109500 + -(char) -1106, 1422240570 - (char) -9962, (int) nArg)));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matched;
      try {
        matched = (Boolean) ReflectionUtil.method(-4639943918235418297L, nArg)
            .invoke(candidates, ReflectionUtil.args(manufacturerValue));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (attributes == null) {
        return matched;
      }
      if (matched) {
        return true;
      }

      try {
        candidates = ReflectionUtil.method(-4669814304805577027L, nArg).invoke(null, ReflectionUtil.args(
            decode(-1422109500 + -(char) -1105, 1422109500 + (char) -7747, (int) nArg),
            decode(-1422109500 + -(char) -1104, -1422240570 - -(char) -20808, (int) nArg),
            decode(-1422109500 + -(char) -1103, 1422109500 + (char) -2139, (int) nArg),
            decode(-1422109500 + -(char) -1102, 1422240570 - (char) -2218, (int) nArg)));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        matched = (Boolean) ReflectionUtil.method(-4639943918235418297L, nArg)
            .invoke(candidates, ReflectionUtil.args(modelValue));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (matched) {
        return true;
      }

      // From here the values are tested against decoded prefixes, and the sign of nArg gates the
      // later steps: a negative nArg returns just this first manufacturer test, and zero skips the
      // second block.
      matched = manufacturerValue.startsWith(decode(-1422109500 + -(char) -1101, -1422109500 + -(char) -7432, (int) nArg));
      // A manufacturer prefix hit alone is not enough; the model must also match its own prefix
      // for an early true, otherwise matched is replaced by a second manufacturer prefix test.
      if (nArg >= 0L && attributes != null) {
        if (matched) {
          matched = modelValue.startsWith(decode(-1422109500 + -(char) -1100, 1422109500 + (char) -2979, (int) nArg));
          if (matched) {
            return true;
          }
        }
        matched = manufacturerValue.startsWith(decode(-1422109500 + -(char) -1099, 1422240570 - (char) -15694, (int) nArg));
      }
      // When the second manufacturer prefix matched, either a model prefix or a model substring
      // returns true; if neither does, the last model prefix test becomes the result whatever the
      // manufacturer was.
      if (nArg > 0L && attributes != null) {
        if (matched) {
          matched = modelValue.startsWith(decode(-1422109500 + -(char) -1098, 1422109500 + (char) -10707, (int) nArg));
          if (matched) {
            return true;
          }
          matched = modelValue.contains(decode(-1422109500 + -(char) -1097, 1422109500 + (char) -325, (int) nArg));
          if (matched) {
            return true;
          }
        }
        matched = modelValue.startsWith(decode(-1422109500 + -(char) -1096, 1422240570 - (char) -9849, (int) nArg));
      }
      return matched;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the manufacturer and model pair from one of three readers chosen by the current OS. It
   * returns null when the OS maps to no reader or when the chosen reader fails. Each reader gets
   * its own key derived from nArg.
   */
  @SuppressWarnings("unchecked")
  private static Pair<String, String> readHardwareInfo(long nArg) {
    try {
      // firstKey and thirdKey are each nArg XORed with a fixed constant, while packedKey is split
      // back into a char and two ints by the inverse of computeId's packing.
      long firstKey = nArg ^ 0x4f8a22c932c2L;
      long packedKey = nArg ^ 0x3fda5f1612cdL;
      // keyHigh takes bits 48-63, keyMid bits 16-47 and keyLow bits 0-15; for packedKey
      // 0x0001000000020003 they are 1, 2 and 3.
      int keyHigh = (int) (packedKey >>> 48);
      int keyMid = (int) (packedKey << 16 >>> 32);
      int keyLow = (int) (packedKey << 48 >>> 48);
      long thirdKey = nArg ^ 0x5fb1e76513ffL;
      // OS.CURRENT's ordinal indexes an int array read from a static field; entries 1, 2 and 3
      // pick a reader and any other value returns null.
      try {
        // the OS switch goes through the compiled enum switch map
        switch (((int[]) ReflectionUtil.field(-604515275164053184L, nArg).get(null))[OS.CURRENT.ordinal()]) {
          case 1:
            try {
              return (Pair<String, String>) ReflectionUtil.method(-604573201655775955L, nArg)
                  .invoke(null, ReflectionUtil.args(firstKey));
            } catch (InvocationTargetException e) {
              // This rethrow is caught by the catch just below, so a reader's own exception is
              // logged, not propagated.
              throw e.getTargetException();
            }
          case 2:
            try {
              return (Pair<String, String>) ReflectionUtil.method(-604327124544928555L, nArg)
                  .invoke(null, ReflectionUtil.args((char) keyHigh, keyMid, keyLow));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          case 3:
            try {
              return (Pair<String, String>) ReflectionUtil.method(-604454382348647504L, nArg)
                  .invoke(null, ReflectionUtil.args(thirdKey));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          default:
            return null;
        }
      } catch (Throwable e) {
        ((Logger) ReflectionUtil.field(-604211808929228249L, nArg).get(null)).debug(e);
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs one WMI query through JNA and reads two properties of its first row as manufacturer and
   * model. With attributes present, it returns null when the query yields no rows or either value
   * is not a String.
   */
  private static Pair<String, String> queryWmiPair(long nArg) throws Exception {
    try {
      Attribute[] attributes = CodeWithMeSession.attributes();
      // COM must be initialised on the calling thread before WbemcliUtil can run the query;
      // apartment-threaded mode is requested.
      Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);
      WbemcliUtil.WmiResult<WmiProperties> result = new WbemcliUtil.WmiQuery<>(
          decode(445900140 - (char) -15896, 445900140 - (char) -14111, (int) nArg), WmiProperties.class).execute(2000);
      Object manufacturerValue = result;
      if (attributes != null) {
        if (result.getResultCount() <= 0) {
          return null;
        }
        // Property keys are WmiProperties constants read from static fields, and index 0 takes the
        // first result row, so any further rows are ignored.
        manufacturerValue = result.getValue((WmiProperties) ReflectionUtil.field(-4224521404032664703L, nArg).get(null), 0);
      }
      Object modelValue = result.getValue((WmiProperties) ReflectionUtil.field(-4224455850564592610L, nArg).get(null), 0);
      // instanceof is false for null, so a missing value also yields null here.
      if (attributes != null && !(manufacturerValue instanceof String)) {
        return null;
      }
      if (attributes != null && !(modelValue instanceof String)) {
        return null;
      }
      return new Pair<>((String) manufacturerValue, (String) modelValue);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads two byte-array properties from a single matched IOKit service and returns them as
   * manufacturer and model. With attributes present, a missing service or either missing property
   * gives null.
   */
  private static Pair<String, String> readMacIoKitIds(char keyHigh, int keyMid, int keyLow) {
    try {
      // Uses the same packing as computeId, so decode sees the same 64-bit key built from the
      // three parts.
      long nArg = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      Attribute[] attributes = CodeWithMeSession.attributes();
      IOKit.IOService svc = IOKitUtil.getMatchingService(decode(1733007540 + 27350, 1733007540 + (char) -19728, (int) nArg));
      if (attributes != null && svc == null) {
        return null;
      }
      byte[] manBytes = svc.getByteArrayProperty(decode(1733007540 + 27349, 1733007540 + (char) -14420, (int) nArg));
      // Native.toString stops at the first NUL byte, so a NUL-terminated property yields its text
      // without the terminator; with attributes present, a missing property skips the conversion
      // and stays null.
      String manufacturerValue = attributes != null && manBytes == null ? null : Native.toString(manBytes, StandardCharsets.UTF_8);
      byte[] modelBytes = svc.getByteArrayProperty(decode(1733007540 + 27348, 1733007540 + (char) -29499, (int) nArg));
      String modelValue = attributes != null && modelBytes == null ? null : Native.toString(modelBytes, StandardCharsets.UTF_8);
      // The service is released once both properties are read and before the null checks, so the
      // early returns below need no release of their own.
      svc.release();
      // With attributes present the manufacturer is checked first and then the model; otherwise
      // only the manufacturer is checked.
      String checkedValue = manufacturerValue;
      if (attributes != null) {
        if (manufacturerValue == null) {
          return null;
        }
        checkedValue = modelValue;
      }
      if (checkedValue == null) {
        return null;
      }
      return new Pair<>(manufacturerValue, modelValue);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reads two text files from one base directory and returns their trimmed contents as
   * manufacturer and model. Nothing is caught here, so a missing or unreadable file propagates as
   * an IOException from Files.readString.
   */
  private static Pair<String, String> readLinuxIds(long nArg) throws Exception {
    Path base = Path.of(decode(-549576510 - -(char) -7693, -549445440 + -(char) -996, (int) nArg));
    // trim drops surrounding whitespace such as a trailing newline in the file content.
    String manufacturerValue = Files.readString(base.resolve(decode(-549576510 - -(char) -7694, -549445440 + -(char) -21194, (int) nArg))).trim();
    String modelValue = Files.readString(base.resolve(decode(-549576510 - -(char) -7691, -549445440 + -(char) -1726, (int) nArg))).trim();
    return new Pair<>(manufacturerValue, modelValue);
  }

  // Unmasks one entry of the string table on first use and caches it.
  private static String decode(int entry, int mask, int key) {
    // slot is the low 16 bits of entry ^ key ^ a fixed mask and must land in 0-26, the table size,
    // or the array access throws. Because the cache is keyed only by slot, mask and key affect the
    // result only on the first call for that slot.
    int slot = (entry ^ key ^ 0xffffe428) & 0xffff;
    if (stringCache[slot] == null) {
      char[] array = stringTable[slot].toCharArray();
      // The low byte of the still-masked first char selects addr in the 256-way switch below; lead
      // is read before the loop changes array[0].
      int lead = array[0] & 0xFF;
      int addr;
      switch (lead) {
        case 0:
          addr = 186;
          break;
        case 1:
          addr = 245;
          break;
        case 2:
          addr = 192;
          break;
        case 3:
          addr = 178;
          break;
        case 4:
          addr = 243;
          break;
        case 5:
          addr = 82;
          break;
        case 6:
          addr = 5;
          break;
        case 7:
          addr = 248;
          break;
        case 8:
          addr = 125;
          break;
        case 9:
          addr = 174;
          break;
        case 10:
          addr = 94;
          break;
        case 11:
          addr = 247;
          break;
        case 12:
          addr = 90;
          break;
        case 13:
          addr = 185;
          break;
        case 14:
          addr = 209;
          break;
        case 15:
          addr = 99;
          break;
        case 16:
          addr = 22;
          break;
        case 17:
          addr = 122;
          break;
        case 18:
          addr = 240;
          break;
        case 19:
          addr = 44;
          break;
        case 20:
          addr = 235;
          break;
        case 21:
          addr = 167;
          break;
        case 22:
          addr = 88;
          break;
        case 23:
          addr = 76;
          break;
        case 24:
          addr = 228;
          break;
        case 25:
          addr = 170;
          break;
        case 26:
          addr = 105;
          break;
        case 27:
          addr = 26;
          break;
        case 28:
          addr = 249;
          break;
        case 29:
          addr = 168;
          break;
        case 30:
          addr = 207;
          break;
        case 31:
          addr = 216;
          break;
        case 32:
          addr = 206;
          break;
        case 33:
          addr = 106;
          break;
        case 34:
          addr = 190;
          break;
        case 35:
          addr = 117;
          break;
        case 36:
          addr = 220;
          break;
        case 37:
          addr = 234;
          break;
        case 38:
          addr = 195;
          break;
        case 39:
          addr = 89;
          break;
        case 40:
          addr = 39;
          break;
        case 41:
          addr = 199;
          break;
        case 42:
          addr = 153;
          break;
        case 43:
          addr = 215;
          break;
        case 44:
          addr = 164;
          break;
        case 45:
          addr = 46;
          break;
        case 46:
          addr = 126;
          break;
        case 47:
          addr = 65;
          break;
        case 48:
          addr = 131;
          break;
        case 49:
          addr = 121;
          break;
        case 50:
          addr = 59;
          break;
        case 51:
          addr = 40;
          break;
        case 52:
          addr = 189;
          break;
        case 53:
          addr = 7;
          break;
        case 54:
          addr = 233;
          break;
        case 55:
          addr = 4;
          break;
        case 56:
          addr = 123;
          break;
        case 57:
          addr = 38;
          break;
        case 58:
          addr = 30;
          break;
        case 59:
          addr = 196;
          break;
        case 60:
          addr = 179;
          break;
        case 61:
          addr = 57;
          break;
        case 62:
          addr = 213;
          break;
        case 63:
          addr = 158;
          break;
        case 64:
          addr = 155;
          break;
        case 65:
          addr = 37;
          break;
        case 66:
          addr = 110;
          break;
        case 67:
          addr = 60;
          break;
        case 68:
          addr = 232;
          break;
        case 69:
          addr = 61;
          break;
        case 70:
          addr = 201;
          break;
        case 71:
          addr = 180;
          break;
        case 72:
          addr = 84;
          break;
        case 73:
          addr = 34;
          break;
        case 74:
          addr = 63;
          break;
        case 75:
          addr = 27;
          break;
        case 76:
          addr = 80;
          break;
        case 77:
          addr = 16;
          break;
        case 78:
          addr = 25;
          break;
        case 79:
          addr = 47;
          break;
        case 80:
          addr = 171;
          break;
        case 81:
          addr = 55;
          break;
        case 82:
          addr = 149;
          break;
        case 83:
          addr = 104;
          break;
        case 84:
          addr = 254;
          break;
        case 85:
          addr = 238;
          break;
        case 86:
          addr = 181;
          break;
        case 87:
          addr = 69;
          break;
        case 88:
          addr = 124;
          break;
        case 89:
          addr = 77;
          break;
        case 90:
          addr = 237;
          break;
        case 91:
          addr = 58;
          break;
        case 92:
          addr = 79;
          break;
        case 93:
          addr = 135;
          break;
        case 94:
          addr = 146;
          break;
        case 95:
          addr = 142;
          break;
        case 96:
          addr = 193;
          break;
        case 97:
          addr = 163;
          break;
        case 98:
          addr = 2;
          break;
        case 99:
          addr = 202;
          break;
        case 100:
          addr = 127;
          break;
        case 101:
          addr = 3;
          break;
        case 102:
          addr = 85;
          break;
        case 103:
          addr = 139;
          break;
        case 104:
          addr = 184;
          break;
        case 105:
          addr = 211;
          break;
        case 106:
          addr = 19;
          break;
        case 107:
          addr = 71;
          break;
        case 108:
          addr = 214;
          break;
        case 109:
          addr = 41;
          break;
        case 110:
          addr = 98;
          break;
        case 111:
          addr = 100;
          break;
        case 112:
          addr = 147;
          break;
        case 113:
          addr = 221;
          break;
        case 114:
          addr = 36;
          break;
        case 115:
          addr = 222;
          break;
        case 116:
          addr = 208;
          break;
        case 117:
          addr = 224;
          break;
        case 118:
          addr = 15;
          break;
        case 119:
          addr = 182;
          break;
        case 120:
          addr = 251;
          break;
        case 121:
          addr = 102;
          break;
        case 122:
          addr = 156;
          break;
        case 123:
          addr = 12;
          break;
        case 124:
          addr = 188;
          break;
        case 125:
          addr = 92;
          break;
        case 126:
          addr = 244;
          break;
        case 127:
          addr = 66;
          break;
        case 128:
          addr = 20;
          break;
        case 129:
          addr = 172;
          break;
        case 130:
          addr = 48;
          break;
        case 131:
          addr = 50;
          break;
        case 132:
          addr = 255;
          break;
        case 133:
          addr = 239;
          break;
        case 134:
          addr = 141;
          break;
        case 135:
          addr = 250;
          break;
        case 136:
          addr = 8;
          break;
        case 137:
          addr = 143;
          break;
        case 138:
          addr = 112;
          break;
        case 139:
          addr = 134;
          break;
        case 140:
          addr = 205;
          break;
        case 141:
          addr = 217;
          break;
        case 142:
          addr = 31;
          break;
        case 143:
          addr = 45;
          break;
        case 144:
          addr = 166;
          break;
        case 145:
          addr = 18;
          break;
        case 146:
          addr = 154;
          break;
        case 147:
          addr = 68;
          break;
        case 148:
          addr = 10;
          break;
        case 149:
          addr = 191;
          break;
        case 150:
          addr = 56;
          break;
        case 151:
          addr = 86;
          break;
        case 152:
          addr = 9;
          break;
        case 153:
          addr = 173;
          break;
        case 154:
          addr = 130;
          break;
        case 155:
          addr = 54;
          break;
        case 156:
          addr = 137;
          break;
        case 157:
          addr = 140;
          break;
        case 158:
          addr = 150;
          break;
        case 159:
          addr = 187;
          break;
        case 160:
          addr = 212;
          break;
        case 161:
          addr = 111;
          break;
        case 162:
          addr = 62;
          break;
        case 163:
          addr = 152;
          break;
        case 164:
          addr = 133;
          break;
        case 165:
          addr = 183;
          break;
        case 166:
          addr = 165;
          break;
        case 167:
          addr = 231;
          break;
        case 168:
          addr = 159;
          break;
        case 169:
          addr = 67;
          break;
        case 170:
          addr = 230;
          break;
        case 171:
          addr = 23;
          break;
        case 172:
          addr = 157;
          break;
        case 173:
          addr = 145;
          break;
        case 174:
          addr = 21;
          break;
        case 175:
          addr = 73;
          break;
        case 176:
          addr = 210;
          break;
        case 177:
          addr = 175;
          break;
        case 178:
          addr = 198;
          break;
        case 179:
          addr = 97;
          break;
        case 180:
          addr = 11;
          break;
        case 181:
          addr = 116;
          break;
        case 182:
          addr = 160;
          break;
        case 183:
          addr = 29;
          break;
        case 184:
          addr = 24;
          break;
        case 185:
          addr = 203;
          break;
        case 186:
          addr = 218;
          break;
        case 187:
          addr = 252;
          break;
        case 188:
          addr = 241;
          break;
        case 189:
          addr = 103;
          break;
        case 190:
          addr = 225;
          break;
        case 191:
          addr = 148;
          break;
        case 192:
          addr = 227;
          break;
        case 193:
          addr = 114;
          break;
        case 194:
          addr = 176;
          break;
        case 195:
          addr = 49;
          break;
        case 196:
          addr = 28;
          break;
        case 197:
          addr = 109;
          break;
        case 198:
          addr = 14;
          break;
        case 199:
          addr = 132;
          break;
        case 200:
          addr = 118;
          break;
        case 201:
          addr = 197;
          break;
        case 202:
          addr = 107;
          break;
        case 203:
          addr = 91;
          break;
        case 204:
          addr = 223;
          break;
        case 205:
          addr = 161;
          break;
        case 206:
          addr = 6;
          break;
        case 207:
          addr = 115;
          break;
        case 208:
          addr = 52;
          break;
        case 209:
          addr = 169;
          break;
        case 210:
          addr = 101;
          break;
        case 211:
          addr = 194;
          break;
        case 212:
          addr = 87;
          break;
        case 213:
          addr = 32;
          break;
        case 214:
          addr = 108;
          break;
        case 215:
          addr = 33;
          break;
        case 216:
          addr = 219;
          break;
        case 217:
          addr = 177;
          break;
        case 218:
          addr = 95;
          break;
        case 219:
          addr = 0;
          break;
        case 220:
          addr = 119;
          break;
        case 221:
          addr = 13;
          break;
        case 222:
          addr = 151;
          break;
        case 223:
          addr = 35;
          break;
        case 224:
          addr = 162;
          break;
        case 225:
          addr = 120;
          break;
        case 226:
          addr = 204;
          break;
        case 227:
          addr = 42;
          break;
        case 228:
          addr = 83;
          break;
        case 229:
          addr = 200;
          break;
        case 230:
          addr = 51;
          break;
        case 231:
          addr = 53;
          break;
        case 232:
          addr = 128;
          break;
        case 233:
          addr = 136;
          break;
        case 234:
          addr = 236;
          break;
        case 235:
          addr = 113;
          break;
        case 236:
          addr = 72;
          break;
        case 237:
          addr = 138;
          break;
        case 238:
          addr = 242;
          break;
        case 239:
          addr = 246;
          break;
        case 240:
          addr = 226;
          break;
        case 241:
          addr = 43;
          break;
        case 242:
          addr = 75;
          break;
        case 243:
          addr = 93;
          break;
        case 244:
          addr = 81;
          break;
        case 245:
          addr = 253;
          break;
        case 246:
          addr = 70;
          break;
        case 247:
          addr = 78;
          break;
        case 248:
          addr = 129;
          break;
        case 249:
          addr = 144;
          break;
        case 250:
          addr = 229;
          break;
        case 251:
          addr = 64;
          break;
        case 252:
          addr = 17;
          break;
        case 253:
          addr = 96;
          break;
        case 254:
          addr = 74;
          break;
        default:
          addr = 1;
          break;
      }
      // k starts as the low byte of mask ^ key minus addr, and k2 as the next byte minus addr,
      // both wrapped into 0-255. For example, mask ^ key = 0x1234 with addr 0x10 gives k = 0x24
      // and k2 = 0x02; with addr 0x40, k = 0x34 - 0x40 + 256 = 0xF4.
      int k1 = mask ^ key;
      int k = (k1) & 0xFF;
      k -= addr;
      if (k < 0) k += 256;
      int k2 = (k1) & 0xFFFF;
      k2 = (k2 >>> 8) - addr;
      if (k2 < 0) k2 += 256;
      // Even positions use k and odd positions use k2. After each char is unmasked, its key is
      // rotated right by 3 within 8 bits and XORed with that unmasked char, so k 0x24 rotates to
      // 0x84 first. Every char therefore depends on all earlier chars of the same parity, and an
      // entry can't be changed one char at a time.
      for (int i = 0; i < array.length; i++) {
        switch (i % 2) {
          case 0:
            array[i] ^= k;
            k = ((k >>> 3 | k << 5) ^ array[i]) & 0xFF;
            break;
          case 1:
            array[i] ^= k2;
            k2 = ((k2 >>> 3 | k2 << 5) ^ array[i]) & 0xFF;
            break;
        }
      }
      // Interned so that repeated lookups of the same text share one instance.
      stringCache[slot] = new String(array).intern();
    }
    return stringCache[slot];
  }

  /**
   * Rethrows any Throwable without declaring it: at call sites T is inferred as RuntimeException
   * and the cast is unchecked, so the original exception object is thrown unchanged. It never
   * returns; the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
   * compiler sees that path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
