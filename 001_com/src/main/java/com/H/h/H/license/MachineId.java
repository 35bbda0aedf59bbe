/*
 * Builds a machine identifier string from a given id and, through a hardware check, marks whether
 * the host looks like a virtual machine. getMachineId asks the IDE's MachineIdManager for an
 * anonymized form of the id and passes it through two reflectively resolved methods to get the
 * text. It prefixes that text with one of two decoded strings, chosen by isVirtualMachine.
 * isVirtualMachine reads a manufacturer and model pair per operating system (WMI on Windows, IOKit
 * on macOS, files on Linux) and tests it against decoded name lists and prefixes. The literal
 * strings live in a table that the static initializer unpacks once, and decodeString decodes and
 * caches each entry on first use.
 */
package com.H.h.H.license;

import com.norsarix.bridge.license.ReflectionUtil2;
import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds only static members. The static initializer must finish filling STRINGS and CACHE before
 * any decodeString call, which Java's class initialization ensures.
 */
final class MachineId {
  /**
   * Used only by readSystemInfo, which logs lookup failures at debug level instead of passing them
   * on.
   */
  private static final Logger LOG;

  /**
   * The unpacked but still encoded string table. It has 27 slots, filled in order by the static
   * initializer and read by decodeString through a slot index.
   */
  private static final String[] STRINGS;

  /**
   * Decoded strings, one per STRINGS slot. A null slot means not decoded yet, so each entry is
   * decoded at most once per slot once it has been stored.
   */
  private static final String[] CACHE;

  static {
    // Unpacks the encoded string table: two packed blocks of length-prefixed parts, each XOR-masked.
    String[] strings = new String[27];
    // Next free slot in strings. It rises by one for each part unpacked from either block.
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Length of the first part. Later part lengths come from the character that precedes each part
    // in the packed text.
    char partLength = '\u0019';
    // Starts at -1 because the loop increments first. For the first part this gives 0, and for
    // later parts it steps past the length character.
    int offset = -1;
    // Per-block XOR key, combined with a mask picked by the character's position modulo 7. For
    // example, the first character of a part in this block uses 51 ^ 27 = 40.
    int key = 51;
    boolean lastBlock = false;
    while (true) {
      offset++;
      // Slices one part. For a first length of 25 this takes characters 0 to 24, then offset
      // becomes 25, where the next length character is read.
      char[] chars = packed.substring(offset, offset + partLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 27;
            break;
          case 1:
            mask = 106;
            break;
          case 2:
            mask = 94;
            break;
          case 3:
            mask = 59;
            break;
          case 4:
            mask = 48;
            break;
          case 5:
            mask = 49;
            break;
          default:
            mask = 48;
            break;
        }
        // XOR is its own inverse, so the same key and mask pair that produced a character also
        // restores it.
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded parts share one String instance.
      strings[count++] = (new String(chars)).intern();
      offset += partLength;
      // More text left in this block means the character at offset is the next part's length. The
      // continue re-enters the loop, which increments offset past that character.
      if (offset < packedLength) {
        partLength = packed.charAt(offset);
        continue;
      }
      // The second block is the last one, so reaching the end of it ends unpacking.
      if (lastBlock) {
        break;
      }
      // Switches to the second block, with its own first part length (10) and key (30). offset is
      // reset to -1 for the same reason as at the start.
      packed = "";
      packedLength = packed.length();
      partLength = '\n';
      offset = -1;
      key = 30;
      lastBlock = true;
    }
    STRINGS = strings;
    // Same size as STRINGS, so any slot index valid for one is valid for the other.
    CACHE = new String[27];
    // The logger is set after the table, so nothing here depends on LOG during unpacking.
    LOG = Logger.getInstance(MachineId.class);
  }
  
  /**
   * Returns the decoded virtual-machine prefix or the decoded physical prefix, followed by the
   * text form of the anonymized id. An empty argument is rejected with an
   * IllegalArgumentException. Every Throwable, including those unwrapped from reflection, is
   * rethrown unchecked through sneakyThrow. The int cast of seed keeps its low 32 bits, which
   * decodeString uses as its key.
   */
  static String getMachineId(String machineId) {
    long seed = 84834990471132L;
    try {
      // An empty id is rejected before the anonymizer runs. The exception's message is itself a
      // decoded table entry.
      if (machineId.isEmpty()) {
        throw new IllegalArgumentException(decodeString(-796453010, -796436889, (int) seed));
      }
      String anonymizedId = MachineIdManager.INSTANCE.getAnonymizedMachineId(machineId);
      String id;
      // When no anonymized id comes back, a fixed decoded string stands in for the id, so the
      // result still carries a prefix.
      if (anonymizedId != null) {
        // both methods are resolved reflectively by id
        Object[] args = ReflectionUtil2.arguments(anonymizedId.getBytes(StandardCharsets.UTF_8));
        Method factory = ReflectionUtil2.resolveMethod(-5233606037539132810L, seed);
        Object encoded;
        try {
          // The null receiver means the resolved method is called as a static method.
          encoded = factory.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwrapping the InvocationTargetException lets the real failure reach the outer catch,
          // and from there the caller, instead of the reflection wrapper.
          throw e.getTargetException();
        }
        Object[] noArgs = ReflectionUtil2.noArguments();
        Method toText = ReflectionUtil2.resolveMethod(-5220660636562587581L, seed);
        try {
          id = (String) toText.invoke(encoded, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        id = decodeString(-796453009, 796453552, (int) seed);
      }
      // isVirtualMachine runs on every call, and nothing here caches it, so each call repeats the
      // hardware lookup.
      return (isVirtualMachine() ? decodeString(-796453012, 796441517, (int) seed) : decodeString(-796453011, 796448974, (int) seed)) + id;
    } catch (Throwable e) {
      // sneakyThrow never returns. The throw statement is only there so the compiler accepts that
      // this path ends the method.
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Returns true at the first check that matches and false when none does or when no system
   * information is available. Checks run in order: whole-name manufacturer list, whole-name model
   * list, then three prefix and substring rules. Failures other than a missing pair are rethrown
   * unchecked.
   */
  private static boolean isVirtualMachine() {
    long seed = 61274145838848L;
    try {
      // readSystemInfo already turns every lookup failure and every unsupported operating system
      // into null. Here that means not a virtual machine rather than an error.
      Pair<String, String> info = readSystemInfo();
      if (info == null) {
        return false;
      }
      String manufacturer = info.first;
      String model = info.second;
      // Six decoded strings are passed to a static factory. Its result is asked, through a method
      // resolved by id, whether it matches the manufacturer, and the answer is cast to Boolean.
      Object[] manufacturerArgs = ReflectionUtil2.arguments(decodeString(-2142373962, 2142383942, (int) seed), decodeString(-2142373961, 2142379864, (int) seed), decodeString(-2142373964, 2142378825, (int) seed), decodeString(-2142373963, -2142395325, (int) seed), decodeString(-2142373958, -2142381225, (int) seed), decodeString(-2142373957, -2142391579, (int) seed));
      Method manufacturerFactory = ReflectionUtil2.resolveMethod(6305705372692837353L, seed);
      Object knownManufacturers;
      try {
        knownManufacturers = manufacturerFactory.invoke(null, manufacturerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] manufacturerMatchArgs = ReflectionUtil2.arguments(manufacturer);
      // The same method id is resolved for the model test further down, so both lists are queried
      // the same way.
      Method manufacturerMatch = ReflectionUtil2.resolveMethod(6300958844542966262L, seed);
      boolean knownManufacturer;
      try {
        knownManufacturer = (Boolean) manufacturerMatch.invoke(knownManufacturers, manufacturerMatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A manufacturer match ends the check before any model data is used.
      if (knownManufacturer) {
        return true;
      }
      // Four decoded strings make the model list, built and queried the same way as the
      // manufacturer list.
      Object[] modelArgs = ReflectionUtil2.arguments(decodeString(-2142373960, -2142404115, (int) seed), decodeString(-2142373959, 2142389420, (int) seed), decodeString(-2142373954, -2142375830, (int) seed), decodeString(-2142373953, 2142379404, (int) seed));
      Method modelFactory = ReflectionUtil2.resolveMethod(6290322814442745140L, seed);
      Object knownModels;
      try {
        knownModels = modelFactory.invoke(null, modelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] modelMatchArgs = ReflectionUtil2.arguments(model);
      Method modelMatch = ReflectionUtil2.resolveMethod(6300958844542966262L, seed);
      boolean knownModel;
      try {
        knownModel = (Boolean) modelMatch.invoke(knownModels, modelMatchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // From here on each rule needs a decoded manufacturer prefix together with a model
      // condition. The last rule looks at the model alone.
      if (knownModel)
        return true; 
      if (manufacturer.startsWith(decodeString(-2142373956, -2142380066, (int) seed)) && model.startsWith(decodeString(-2142373955, -2142401060, (int) seed)))
        return true; 
      // This rule accepts the model either by prefix or by substring, so it matches more models
      // than the prefix-only rule above.
      if (manufacturer.startsWith(decodeString(-2142373982, 2142372849, (int) seed)) && (model.startsWith(decodeString(-2142373981, 2142399811, (int) seed)) || model.contains(decodeString(-2142373984, 2142376558, (int) seed))))
        return true; 
      // The final rule's result is returned directly, so a model without this prefix ends the
      // chain with false.
      return model.startsWith(decodeString(-2142373983, 2142395301, (int) seed));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Picks the platform query from OS.CURRENT. Any other platform drops out of the switch and
   * reaches the final null. Exceptions from a query, checked or not, are logged at debug and also
   * give null, so callers only need to handle null.
   */
  private static Pair<String, String> readSystemInfo() {
    try {
      switch (OS.CURRENT) {
        case Windows:
          return queryWindowsInfo();
        case macOS:
          return queryMacInfo();
        case Linux:
          return readLinuxInfo();
      } 
    } catch (Throwable e) {
      LOG.debug(e);
    } 
    return null;
  }
  
  /**
   * Reads Manufacturer and Model from the first row of a WMI query. It returns null when there are
   * no rows or either value is not a String, and lets COM and WMI errors propagate to
   * readSystemInfo.
   */
  private static Pair<String, String> queryWindowsInfo() throws Exception {
    long seed = 55653957203493L;
    // COM must be initialized on the calling thread before WMI can be queried. The flag value 2 is
    // COM's apartment-threaded mode.
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    // The argument to execute is a timeout in milliseconds. The query text is a decoded table
    // entry.
    WbemcliUtil.WmiResult<WmiProperty> result = (new WbemcliUtil.WmiQuery(decodeString(229037699, -229026449, (int) seed), WmiProperty.class)).execute(2000);
    // Only row 0 is read, so with several rows the rest are ignored.
    if (result.getResultCount() <= 0)
      return null; 
    Object manufacturerValue = result.getValue(WmiProperty.Manufacturer, 0);
    Object value = result.getValue(WmiProperty.Model, 0);
    // The instanceof checks also reject null values, because instanceof is false for null.
    if (!(manufacturerValue instanceof String))
      return null; 
    String manufacturer = (String)manufacturerValue;
    if (!(value instanceof String))
      return null; 
    String model = (String)value;
    return new Pair(manufacturer, model);
  }
  
  /**
   * Looks up one IOKit service by a decoded matching name and reads two byte-array properties from
   * it. It returns null if the service or either property is missing.
   */
  private static Pair<String, String> queryMacInfo() {
    long seed = 80829845001555L;
    IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(1439528436, 1439506501, (int) seed));
    if (service == null)
      return null; 
    byte[] mName = service.getByteArrayProperty(decodeString(1439528439, 1439522938, (int) seed));
    // Native.toString takes the bytes up to the first zero byte, so a trailing NUL in the property
    // is not kept in the string.
    String name = (mName == null) ? null : Native.toString(mName, StandardCharsets.UTF_8);
    byte[] mModel = service.getByteArrayProperty(decodeString(1439528438, -1439515104, (int) seed));
    String model = (mModel == null) ? null : Native.toString(mModel, StandardCharsets.UTF_8);
    // The service is released after both properties are read, and before the null check, so the
    // handle is freed on every path that got a service.
    service.release();
    // The pair is built only when both values exist. A partial result counts the same as no
    // information.
    return (name == null || model == null) ? null : new Pair(name, model);
  }
  
  /**
   * Reads two files under one decoded directory. A missing or unreadable file throws here, and
   * readSystemInfo turns that into null.
   */
  private static Pair<String, String> readLinuxInfo() throws Exception {
    long seed = 62601483495147L;
    Path source = Path.of(decodeString(1959790145, -1959793419, (int) seed));
    // trim drops the trailing newline and other surrounding whitespace, so the prefix and list
    // checks see only the value.
    String vendor = Files.readString(source.resolve(decodeString(1959790144, -1959789489, (int) seed))).trim();
    String model = Files.readString(source.resolve(decodeString(1959790147, -1959790097, (int) seed))).trim();
    return new Pair(vendor, model);
  }
  
  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int idA, int idB, int key) {
    // The slot is the low 16 bits of idA ^ key ^ 0xFFFFA0B2. For example, if idA ^ key ended in
    // 0xA0B5, the slot would be 0xA0B5 ^ 0xA0B2 = 7. idB does not affect the slot, only the
    // decoding keys.
    int slot = (idA ^ key ^ 0xFFFFA0B2) & 0xFFFF;
    // The check and the later store are not synchronized. Two threads may both decode the same
    // slot, but they compute the same string, so either store gives the same value.
    if (CACHE[slot] == null) {
      char[] chars = STRINGS[slot].toCharArray();
      int num;
      // The low 8 bits of the entry's first character select a substitution value from 0 to 255.
      // The table lists each value 0 to 255 exactly once, and characters whose low byte is 255
      // fall to the default.
      switch (chars[0] & 0xFF) {
        case 0:
          num = 248;
          break;
        case 1:
          num = 193;
          break;
        case 2:
          num = 184;
          break;
        case 3:
          num = 57;
          break;
        case 4:
          num = 142;
          break;
        case 5:
          num = 246;
          break;
        case 6:
          num = 70;
          break;
        case 7:
          num = 146;
          break;
        case 8:
          num = 255;
          break;
        case 9:
          num = 107;
          break;
        case 10:
          num = 104;
          break;
        case 11:
          num = 235;
          break;
        case 12:
          num = 170;
          break;
        case 13:
          num = 138;
          break;
        case 14:
          num = 15;
          break;
        case 15:
          num = 196;
          break;
        case 16:
          num = 198;
          break;
        case 17:
          num = 84;
          break;
        case 18:
          num = 53;
          break;
        case 19:
          num = 239;
          break;
        case 20:
          num = 72;
          break;
        case 21:
          num = 4;
          break;
        case 22:
          num = 61;
          break;
        case 23:
          num = 10;
          break;
        case 24:
          num = 1;
          break;
        case 25:
          num = 224;
          break;
        case 26:
          num = 47;
          break;
        case 27:
          num = 77;
          break;
        case 28:
          num = 26;
          break;
        case 29:
          num = 192;
          break;
        case 30:
          num = 111;
          break;
        case 31:
          num = 133;
          break;
        case 32:
          num = 52;
          break;
        case 33:
          num = 7;
          break;
        case 34:
          num = 56;
          break;
        case 35:
          num = 20;
          break;
        case 36:
          num = 11;
          break;
        case 37:
          num = 32;
          break;
        case 38:
          num = 99;
          break;
        case 39:
          num = 208;
          break;
        case 40:
          num = 201;
          break;
        case 41:
          num = 147;
          break;
        case 42:
          num = 240;
          break;
        case 43:
          num = 73;
          break;
        case 44:
          num = 31;
          break;
        case 45:
          num = 209;
          break;
        case 46:
          num = 88;
          break;
        case 47:
          num = 13;
          break;
        case 48:
          num = 181;
          break;
        case 49:
          num = 171;
          break;
        case 50:
          num = 194;
          break;
        case 51:
          num = 122;
          break;
        case 52:
          num = 219;
          break;
        case 53:
          num = 247;
          break;
        case 54:
          num = 166;
          break;
        case 55:
          num = 14;
          break;
        case 56:
          num = 187;
          break;
        case 57:
          num = 212;
          break;
        case 58:
          num = 91;
          break;
        case 59:
          num = 90;
          break;
        case 60:
          num = 136;
          break;
        case 61:
          num = 202;
          break;
        case 62:
          num = 36;
          break;
        case 63:
          num = 41;
          break;
        case 64:
          num = 223;
          break;
        case 65:
          num = 121;
          break;
        case 66:
          num = 68;
          break;
        case 67:
          num = 168;
          break;
        case 68:
          num = 153;
          break;
        case 69:
          num = 154;
          break;
        case 70:
          num = 58;
          break;
        case 71:
          num = 237;
          break;
        case 72:
          num = 134;
          break;
        case 73:
          num = 128;
          break;
        case 74:
          num = 222;
          break;
        case 75:
          num = 8;
          break;
        case 76:
          num = 129;
          break;
        case 77:
          num = 105;
          break;
        case 78:
          num = 85;
          break;
        case 79:
          num = 228;
          break;
        case 80:
          num = 253;
          break;
        case 81:
          num = 199;
          break;
        case 82:
          num = 106;
          break;
        case 83:
          num = 40;
          break;
        case 84:
          num = 83;
          break;
        case 85:
          num = 238;
          break;
        case 86:
          num = 100;
          break;
        case 87:
          num = 66;
          break;
        case 88:
          num = 54;
          break;
        case 89:
          num = 117;
          break;
        case 90:
          num = 183;
          break;
        case 91:
          num = 252;
          break;
        case 92:
          num = 78;
          break;
        case 93:
          num = 242;
          break;
        case 94:
          num = 203;
          break;
        case 95:
          num = 27;
          break;
        case 96:
          num = 118;
          break;
        case 97:
          num = 16;
          break;
        case 98:
          num = 244;
          break;
        case 99:
          num = 195;
          break;
        case 100:
          num = 62;
          break;
        case 101:
          num = 110;
          break;
        case 102:
          num = 127;
          break;
        case 103:
          num = 108;
          break;
        case 104:
          num = 229;
          break;
        case 105:
          num = 175;
          break;
        case 106:
          num = 179;
          break;
        case 107:
          num = 12;
          break;
        case 108:
          num = 137;
          break;
        case 109:
          num = 245;
          break;
        case 110:
          num = 216;
          break;
        case 111:
          num = 220;
          break;
        case 112:
          num = 35;
          break;
        case 113:
          num = 225;
          break;
        case 114:
          num = 217;
          break;
        case 115:
          num = 205;
          break;
        case 116:
          num = 79;
          break;
        case 117:
          num = 230;
          break;
        case 118:
          num = 135;
          break;
        case 119:
          num = 159;
          break;
        case 120:
          num = 67;
          break;
        case 121:
          num = 2;
          break;
        case 122:
          num = 64;
          break;
        case 123:
          num = 21;
          break;
        case 124:
          num = 132;
          break;
        case 125:
          num = 18;
          break;
        case 126:
          num = 43;
          break;
        case 127:
          num = 55;
          break;
        case 128:
          num = 60;
          break;
        case 129:
          num = 233;
          break;
        case 130:
          num = 30;
          break;
        case 131:
          num = 158;
          break;
        case 132:
          num = 19;
          break;
        case 133:
          num = 140;
          break;
        case 134:
          num = 211;
          break;
        case 135:
          num = 204;
          break;
        case 136:
          num = 197;
          break;
        case 137:
          num = 50;
          break;
        case 138:
          num = 81;
          break;
        case 139:
          num = 254;
          break;
        case 140:
          num = 162;
          break;
        case 141:
          num = 112;
          break;
        case 142:
          num = 186;
          break;
        case 143:
          num = 155;
          break;
        case 144:
          num = 207;
          break;
        case 145:
          num = 45;
          break;
        case 146:
          num = 226;
          break;
        case 147:
          num = 3;
          break;
        case 148:
          num = 120;
          break;
        case 149:
          num = 63;
          break;
        case 150:
          num = 150;
          break;
        case 151:
          num = 189;
          break;
        case 152:
          num = 131;
          break;
        case 153:
          num = 17;
          break;
        case 154:
          num = 124;
          break;
        case 155:
          num = 148;
          break;
        case 156:
          num = 152;
          break;
        case 157:
          num = 115;
          break;
        case 158:
          num = 169;
          break;
        case 159:
          num = 173;
          break;
        case 160:
          num = 185;
          break;
        case 161:
          num = 165;
          break;
        case 162:
          num = 37;
          break;
        case 163:
          num = 119;
          break;
        case 164:
          num = 163;
          break;
        case 165:
          num = 0;
          break;
        case 166:
          num = 149;
          break;
        case 167:
          num = 234;
          break;
        case 168:
          num = 51;
          break;
        case 169:
          num = 123;
          break;
        case 170:
          num = 48;
          break;
        case 171:
          num = 93;
          break;
        case 172:
          num = 182;
          break;
        case 173:
          num = 172;
          break;
        case 174:
          num = 95;
          break;
        case 175:
          num = 250;
          break;
        case 176:
          num = 65;
          break;
        case 177:
          num = 180;
          break;
        case 178:
          num = 191;
          break;
        case 179:
          num = 80;
          break;
        case 180:
          num = 126;
          break;
        case 181:
          num = 249;
          break;
        case 182:
          num = 231;
          break;
        case 183:
          num = 200;
          break;
        case 184:
          num = 24;
          break;
        case 185:
          num = 214;
          break;
        case 186:
          num = 89;
          break;
        case 187:
          num = 243;
          break;
        case 188:
          num = 160;
          break;
        case 189:
          num = 174;
          break;
        case 190:
          num = 59;
          break;
        case 191:
          num = 76;
          break;
        case 192:
          num = 39;
          break;
        case 193:
          num = 29;
          break;
        case 194:
          num = 94;
          break;
        case 195:
          num = 116;
          break;
        case 196:
          num = 141;
          break;
        case 197:
          num = 23;
          break;
        case 198:
          num = 188;
          break;
        case 199:
          num = 87;
          break;
        case 200:
          num = 42;
          break;
        case 201:
          num = 190;
          break;
        case 202:
          num = 176;
          break;
        case 203:
          num = 241;
          break;
        case 204:
          num = 251;
          break;
        case 205:
          num = 109;
          break;
        case 206:
          num = 38;
          break;
        case 207:
          num = 49;
          break;
        case 208:
          num = 161;
          break;
        case 209:
          num = 227;
          break;
        case 210:
          num = 103;
          break;
        case 211:
          num = 143;
          break;
        case 212:
          num = 178;
          break;
        case 213:
          num = 74;
          break;
        case 214:
          num = 96;
          break;
        case 215:
          num = 156;
          break;
        case 216:
          num = 92;
          break;
        case 217:
          num = 215;
          break;
        case 218:
          num = 232;
          break;
        case 219:
          num = 69;
          break;
        case 220:
          num = 22;
          break;
        case 221:
          num = 164;
          break;
        case 222:
          num = 125;
          break;
        case 223:
          num = 34;
          break;
        case 224:
          num = 5;
          break;
        case 225:
          num = 6;
          break;
        case 226:
          num = 167;
          break;
        case 227:
          num = 144;
          break;
        case 228:
          num = 33;
          break;
        case 229:
          num = 114;
          break;
        case 230:
          num = 206;
          break;
        case 231:
          num = 97;
          break;
        case 232:
          num = 130;
          break;
        case 233:
          num = 86;
          break;
        case 234:
          num = 213;
          break;
        case 235:
          num = 218;
          break;
        case 236:
          num = 221;
          break;
        case 237:
          num = 46;
          break;
        case 238:
          num = 236;
          break;
        case 239:
          num = 177;
          break;
        case 240:
          num = 25;
          break;
        case 241:
          num = 82;
          break;
        case 242:
          num = 157;
          break;
        case 243:
          num = 44;
          break;
        case 244:
          num = 28;
          break;
        case 245:
          num = 102;
          break;
        case 246:
          num = 210;
          break;
        case 247:
          num = 9;
          break;
        case 248:
          num = 113;
          break;
        case 249:
          num = 101;
          break;
        case 250:
          num = 98;
          break;
        case 251:
          num = 139;
          break;
        case 252:
          num = 75;
          break;
        case 253:
          num = 145;
          break;
        case 254:
          num = 71;
          break;
        default:
          num = 151;
          break;
      } 
      // The low byte of idB ^ key seeds the even-position key and the next byte seeds the
      // odd-position key. Each is reduced by num modulo 256.
      int mixed = idB ^ key;
      int key0 = (mixed & 0xFF) - num;
      // Wraps a negative difference into 0..255. For example, a low byte of 64 with num 100 gives
      // 64 - 100 = -36, and adding 256 gives 220.
      if (key0 < 0) {
        key0 += 256;
      }
      int key1 = ((mixed & 0xFFFF) >>> 8) - num;
      if (key1 < 0) {
        key1 += 256;
      }
      // Even and odd positions each keep their own rolling key.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ key0);
          // The key is rotated right by 3 bits within 8 bits and then XORed with the character
          // just decoded, so each key depends on every earlier decoded character at its parity.
          // For example, key 1 rotates to 32 before that XOR.
          key0 = ((key0 >>> 3 | key0 << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char)(chars[i] ^ key1);
          key1 = ((key1 >>> 3 | key1 << 5) ^ chars[i]) & 0xFF;
        } 
      } 
      // The decoded string is stored even if it turns out empty, so a slot is never decoded twice
      // once it is set.
      CACHE[slot] = (new String(chars)).intern();
    } 
    return CACHE[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so the compiler does not require
    // checked exceptions to be declared. The cast is erased at run time, and the original
    // Throwable is thrown unchanged.
    throw (T) thrown;
  }
}
