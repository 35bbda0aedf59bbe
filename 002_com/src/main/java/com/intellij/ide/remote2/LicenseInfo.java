/*
 * Turns a license-server response into a licensing exception. A trial response yields the name of
 * its rejection reason as a token. A license response yields a decoded table string only when a
 * reflectively created checker accepts its message. Any other response yields no token. With a
 * token the result is a LicenseInfo, otherwise a plain ParseException2. Keys travel as 64-bit
 * values split into char/int parts and XORed with constants before each use, and a 13-slot string
 * table filled in the static block is decoded lazily by decode into a parallel cache.
 */
package com.intellij.ide.remote2;

import com.intellij.ide.licensing.ParseException2;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ParseException2 that also carries a non-null token string, set once in the constructor and
 * returned by getToken.
 */
public final class LicenseInfo extends ParseException2 {
  @NotNull private final String token;
  /**
   * Holds the masked entries produced by the static block; decode reads an entry by slot and never
   * writes it back.
   */
  private static final String[] encodedStrings;
  /**
   * Same length as encodedStrings; a slot stays null until decode first decodes it, after which
   * the cached string is returned.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; each part is XOR-masked with a per-block key.
  static {
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char partLength = '\u001e';
    int offset = -1;
    int key = 4;
    boolean lastBlock = false;
    while (true) {
      // The pre-increment skips the length char that precedes each part, so the first part starts
      // at offset 0 and later parts start just after their length char.
      char[] chars = packed.substring(++offset, offset + partLength).toCharArray();
      int index = 0;
      do {
        int mask = switch (index % 7) {
          case 0 -> 100;
          case 1 -> 81;
          case 2 -> 124;
          case 3 -> 83;
          case 4 -> 37;
          case 5 -> 96;
          default -> 6;
        };
        // The mask cycles with period 7 over the char index and is combined with the block key, so
        // with key 4 the char at index 0 is XORed with 4 ^ 100 = 96.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // After a part, the char at the new offset, if still inside the packed data, gives the next
      // part's length.
      if ((offset += partLength) < packedLength) {
        partLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // Once the first block is used up, the loop switches to a second block with its own first
      // length and key; the lastBlock flag makes the loop stop after that block.
      packed = "";
      packedLength = "".length();
      partLength = '\u0011';
      offset = -1;
      key = 90;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[13];
  }

  public LicenseInfo(@NlsContexts.DetailedDescription @NotNull String title,
                     long key,
                     @NlsContexts.DetailedDescription @Nullable String message,
                     @NotNull String token) {
    // The key is XORed with a fixed constant before it reaches the superclass, so callers pass a
    // key already adjusted for this class.
    super(key ^ 0x7c2f159793b0L, title, message);
    this.token = token;
  }

  public @NotNull String getToken(long key) {
    return token;
  }

  public @NlsContexts.DetailedDescription @Nullable String resolveName(char keyHigh, int keyMiddle, int keyLow) {
    try {
      // Repacks the parts: keyHigh fills bits 48–63, the low 32 bits of keyMiddle fill bits 16–47,
      // and the low 16 bits of keyLow fill bits 0–15; for example 1, 2, 3 give 0x0001000000020003.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // Arguments and the target method are both looked up through ReflectionUtil from the key,
      // and the method is invoked on this instance for its String result.
      Object[] arguments = ReflectionUtil.arguments(key ^ 0x1f9aa56b6050L);
      Method method = ReflectionUtil.method(6574734772304842149L, key);
      try {
        return (String) method.invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        // Unwrapping the reflective wrapper lets the called method's own exception reach the
        // caller unchanged.
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public static @NotNull ParseException2 fromResponse(char keyHigh, int keyMiddle,
                                                      @NlsContexts.DetailedDescription @NotNull String title,
                                                      @NotNull AbstractResponse response, int keyLow) {
    // The three key parts are packed back into one 64-bit key.
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    // Each derived key feeds one later step: describing the response, building a LicenseInfo, or
    // building a plain ParseException2.
    long describeKey = key ^ 0xedff05152beL;
    long infoKey = key ^ 0x6f2d1c44fd3bL;
    long exceptionKey = key ^ 0x130209d36e8bL;
    String message = response.getMessage();
    // A blank or whitespace-only message becomes null, so the exception gets no detail text.
    message = StringUtil.isEmptyOrSpaces(message) ? null : response.getMessage();
    String token = describeResponse(describeKey, response);
    if (token != null) {
      return new LicenseInfo(title, infoKey, message, token);
    }
    return new ParseException2(exceptionKey, title, message);
  }

  private static @Nullable String describeResponse(long key, @NotNull AbstractResponse response) {
    try {
      // The validation key is split the same way the callee repacks it: the top 16 bits, bits
      // 16–47, and the low 16 bits, so the round trip restores it exactly.
      long validationKey = key ^ 0x4011168f20beL;
      int keyHigh = (int) (validationKey >>> 48);
      int keyMiddle = (int) (validationKey << 16 >>> 32);
      int keyLow = (int) (validationKey << 48 >>> 48);
      // For a trial response, a no-argument method found by id returns the rejection reason; its
      // enum constant name is the token, and a null reason gives no token.
      if (response instanceof ObtainTrialResponse) {
        ObtainTrialResponse trialResponse = (ObtainTrialResponse) response;
        Object[] arguments = ReflectionUtil.noArguments();
        Method method = ReflectionUtil.method(3510482290034830891L, key);
        TrialRejectedReason reason;
        try {
          reason = (TrialRejectedReason) method.invoke(trialResponse, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return reason == null ? null : reason.name();
      }
      // Response types other than the two handled here produce no token, which leads fromResponse
      // to a plain ParseException2.
      if (!(response instanceof ObtainLicenseResponse)) {
        return null;
      }
      if (!isValidMessage((char) keyHigh, keyMiddle, keyLow, (ObtainLicenseResponse) response)) {
        return null;
      }
      // Only a license response whose message passes validation gets a token, taken from the
      // string table with the low 32 bits of the key.
      return decode(-1910738460 - 7640, -1910738460 - 24302, (int) key);
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static boolean isValidMessage(char keyHigh, int keyMiddle, int keyLow, ObtainLicenseResponse response) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // The three reflective steps run in order: a static method builds a checker from a decoded
      // string, a method on the checker is applied to the response message, and a no-argument
      // method on that result yields a Boolean; any Throwable here is logged through a static
      // Logger field and reported as false.
      try {
        Object[] checkerArguments = ReflectionUtil.arguments(decode(-1735104660 + -(char) -3399,
                                                                    -1735235730 - -(char) -9647, (int) key));
        Method createChecker = ReflectionUtil.method(1155413358409988863L, key);
        Object checker;
        try {
          checker = createChecker.invoke(null, checkerArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] messageArguments = ReflectionUtil.arguments(response.getMessage());
        Method applyChecker = ReflectionUtil.method(1620777376501259664L, key);
        Object check;
        try {
          check = applyChecker.invoke(checker, messageArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] resultArguments = ReflectionUtil.noArguments();
        Method readResult = ReflectionUtil.method(1620813348937881917L, key);
        try {
          // A null result fails on unboxing, and that failure is caught below, logged, and treated
          // as invalid.
          return (Boolean) readResult.invoke(check, resultArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable e) {
        ((Logger) ReflectionUtil.field(1563978821648803044L, key).get(null)).error(e);
        return false;
      }
    }
    catch (Throwable e) {
      // Reached only if the logging step itself fails.
      throw rethrow(e);
    }
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decode(int selector, int seed, int key) {
    // Only the low 16 bits of the combined value form the slot, and a slot outside 0–12 throws
    // ArrayIndexOutOfBoundsException.
    int slot = (selector ^ key ^ 0x60e8) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      // The low byte of the entry's first char selects a base from a 256-entry byte table, with
      // 255 falling to the default.
      int base = switch (chars[0] & 0xff) {
        case 0 -> 48; case 1 -> 134; case 2 -> 112; case 3 -> 18; case 4 -> 199; case 5 -> 40; case 6 -> 72; case 7 -> 238;
        case 8 -> 137; case 9 -> 31; case 10 -> 73; case 11 -> 79; case 12 -> 55; case 13 -> 92; case 14 -> 211; case 15 -> 126;
        case 16 -> 3; case 17 -> 108; case 18 -> 35; case 19 -> 57; case 20 -> 65; case 21 -> 219; case 22 -> 136; case 23 -> 5;
        case 24 -> 228; case 25 -> 100; case 26 -> 185; case 27 -> 62; case 28 -> 206; case 29 -> 77; case 30 -> 9; case 31 -> 181;
        case 32 -> 203; case 33 -> 138; case 34 -> 250; case 35 -> 221; case 36 -> 222; case 37 -> 190; case 38 -> 22; case 39 -> 131;
        case 40 -> 143; case 41 -> 241; case 42 -> 145; case 43 -> 172; case 44 -> 94; case 45 -> 237; case 46 -> 196; case 47 -> 91;
        case 48 -> 191; case 49 -> 75; case 50 -> 184; case 51 -> 223; case 52 -> 161; case 53 -> 252; case 54 -> 147; case 55 -> 132;
        case 56 -> 63; case 57 -> 178; case 58 -> 245; case 59 -> 202; case 60 -> 43; case 61 -> 227; case 62 -> 124; case 63 -> 213;
        case 64 -> 109; case 65 -> 164; case 66 -> 58; case 67 -> 53; case 68 -> 2; case 69 -> 217; case 70 -> 25; case 71 -> 11;
        case 72 -> 32; case 73 -> 82; case 74 -> 128; case 75 -> 14; case 76 -> 0; case 77 -> 253; case 78 -> 188; case 79 -> 83;
        case 80 -> 193; case 81 -> 111; case 82 -> 201; case 83 -> 218; case 84 -> 12; case 85 -> 99; case 86 -> 192; case 87 -> 33;
        case 88 -> 242; case 89 -> 232; case 90 -> 36; case 91 -> 34; case 92 -> 74; case 93 -> 215; case 94 -> 148; case 95 -> 95;
        case 96 -> 180; case 97 -> 187; case 98 -> 216; case 99 -> 141; case 100 -> 158; case 101 -> 155; case 102 -> 175; case 103 -> 46;
        case 104 -> 189; case 105 -> 129; case 106 -> 166; case 107 -> 130; case 108 -> 163; case 109 -> 154; case 110 -> 230; case 111 -> 19;
        case 112 -> 248; case 113 -> 255; case 114 -> 27; case 115 -> 194; case 116 -> 246; case 117 -> 195; case 118 -> 224; case 119 -> 67;
        case 120 -> 30; case 121 -> 212; case 122 -> 104; case 123 -> 41; case 124 -> 182; case 125 -> 61; case 126 -> 86; case 127 -> 29;
        case 128 -> 20; case 129 -> 47; case 130 -> 88; case 131 -> 1; case 132 -> 170; case 133 -> 167; case 134 -> 183; case 135 -> 21;
        case 136 -> 210; case 137 -> 52; case 138 -> 159; case 139 -> 251; case 140 -> 76; case 141 -> 200; case 142 -> 107; case 143 -> 144;
        case 144 -> 177; case 145 -> 243; case 146 -> 162; case 147 -> 26; case 148 -> 28; case 149 -> 142; case 150 -> 173; case 151 -> 102;
        case 152 -> 152; case 153 -> 15; case 154 -> 225; case 155 -> 6; case 156 -> 116; case 157 -> 151; case 158 -> 60; case 159 -> 69;
        case 160 -> 10; case 161 -> 117; case 162 -> 50; case 163 -> 123; case 164 -> 24; case 165 -> 119; case 166 -> 139; case 167 -> 214;
        case 168 -> 171; case 169 -> 80; case 170 -> 103; case 171 -> 17; case 172 -> 153; case 173 -> 115; case 174 -> 89; case 175 -> 97;
        case 176 -> 38; case 177 -> 149; case 178 -> 133; case 179 -> 186; case 180 -> 165; case 181 -> 51; case 182 -> 179; case 183 -> 64;
        case 184 -> 174; case 185 -> 254; case 186 -> 168; case 187 -> 16; case 188 -> 234; case 189 -> 140; case 190 -> 205; case 191 -> 122;
        case 192 -> 220; case 193 -> 247; case 194 -> 120; case 195 -> 239; case 196 -> 127; case 197 -> 93; case 198 -> 198; case 199 -> 56;
        case 200 -> 113; case 201 -> 208; case 202 -> 235; case 203 -> 71; case 204 -> 90; case 205 -> 44; case 206 -> 125; case 207 -> 226;
        case 208 -> 8; case 209 -> 59; case 210 -> 101; case 211 -> 110; case 212 -> 231; case 213 -> 121; case 214 -> 37; case 215 -> 85;
        case 216 -> 54; case 217 -> 78; case 218 -> 81; case 219 -> 49; case 220 -> 98; case 221 -> 236; case 222 -> 204; case 223 -> 96;
        case 224 -> 197; case 225 -> 39; case 226 -> 7; case 227 -> 169; case 228 -> 157; case 229 -> 249; case 230 -> 150; case 231 -> 156;
        case 232 -> 207; case 233 -> 118; case 234 -> 4; case 235 -> 13; case 236 -> 233; case 237 -> 209; case 238 -> 114; case 239 -> 45;
        case 240 -> 240; case 241 -> 70; case 242 -> 176; case 243 -> 66; case 244 -> 106; case 245 -> 84; case 246 -> 229; case 247 -> 87;
        case 248 -> 146; case 249 -> 105; case 250 -> 160; case 251 -> 23; case 252 -> 244; case 253 -> 68; case 254 -> 42;
        default -> 135;
      };
      int mixed = seed ^ key;
      // Both masks are bytes of seed ^ key minus the base, wrapped into 0–255; a low byte of 16
      // with base 48 gives 16 − 48 = −32, then 224.
      int lowMask = (mixed & 0xff) - base;
      if (lowMask < 0) {
        lowMask += 256;
      }
      int highMask = ((mixed & 0xffff) >>> 8) - base;
      if (highMask < 0) {
        highMask += 256;
      }
      // Even indices use lowMask and odd indices use highMask, so the two masks advance
      // independently.
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ lowMask);
          // After each char the mask is rotated right by 3 within 8 bits and XORed with the
          // decoded char; for mask 1 the rotation gives 32.
          lowMask = ((lowMask >>> 3 | lowMask << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[index] = (char) (chars[index] ^ highMask);
          highMask = ((highMask >>> 3 | highMask << 5) ^ chars[index]) & 0xff;
        }
      }
      // Once cached, later calls for this slot return the stored string regardless of seed or key.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged; the
    // declared return type lets callers write throw rethrow(e) as a statement that ends the
    // method.
    throw (T) thrown;
  }
}
