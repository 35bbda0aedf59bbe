/*
 * Builds a 621-slot constant table when the class loads and uses it to resolve classes, fields and
 * methods from pairs of longs. The static initializer fills encodedStrings, and populate runs each
 * entry through decodeString into cache. Primitive types are stored in cache directly, with their
 * text in decodedCache. Each lookup passes its two longs to decodeAndCache, which folds them into
 * a slot index and, on first use, XORs that slot's string into decodedCache. resolveClass,
 * resolveField and resolveMethod then parse that text, search the class hierarchy and interfaces,
 * and overwrite the slot with the Class, Field or Method they find, so later calls with the same
 * pair skip the search. The packArgs overloads and their aliases box call arguments into Object
 * arrays.
 */
package com.norsarix.bridge.license;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Holds the encoded string tables and the routine that decodes and caches
// those strings on first use.
public class ReflectionUtil2 {
    /**
     * Each slot holds either a String that is still keyed or, once a resolver has run for it, the
     * Class, Field or Method it resolved to. The resolvers test instanceof String to tell the two
     * states apart, so a slot moves from String to resolved exactly once.
     */
    private static final Object[] cache;
    /**
     * Holds plain text per slot once decodeAndCache has processed it, or text that populate preset
     * for the primitive slots. A non-null entry makes decodeAndCache return at once without
     * touching the slot again.
     */
    private static final String[] decodedCache;
    /**
     * Raw text per index as filled by loadEncodedStrings. decodeString reads it by the index it
     * derives from its first argument.
     */
    private static final String[] encodedStrings;
    /**
     * Memo of decodeString results, keyed by the same index as encodedStrings. Because of it, each
     * index is decoded at most once.
     */
    private static final String[] decodedCache2;

    // As in ArgumentPacker: the encoded strings would ship in strings.properties beside this class,
    // keyed by index; an index the file lacks holds a single NUL, which decodes to no usable entry.
    static {
        // The highest slot populate writes is 620, so 621 is the smallest size that fits. All four
        // arrays share this length, so an index that is valid in one is valid in every one.
        final int size = 621;
        cache = new Object[size];
        decodedCache = new String[size];
        encodedStrings = new String[size];
        decodedCache2 = new String[size];
        // Must run before populate, because populate reads encodedStrings through decodeString and
        // would hit null entries otherwise.
        com.jetbrains.codeWithMe.model.ArgumentPacker.loadEncodedStrings(ReflectionUtil2.class, encodedStrings);
        populate();
    }

    // The names under which the callers reach the lookups and argument packing.
    public static java.lang.reflect.Method findMethod(long s1, long s2) { return resolveMethod(s1, s2); }
    public static java.lang.reflect.Method lookup(long s1, long s2) { return resolveMethod(s1, s2); }
    /**
     * With varargs, the compiler builds the array at the call site and these methods hand that
     * same array back. A caller that passes an existing Object[] gets its own array back, not a
     * copy.
     */
    public static Object[] args(Object... args) { return args; }
    public static Object[] arguments(Object... args) { return args; }
    public static Object[] pack(Object... args) { return args; }
    public static Object[] toArgs(Object... args) { return args; }
    public static Object[] toArguments(Object... args) { return args; }
    public static Object[] packArguments(Object... args) { return args; }
    /**
     * Each call returns a new zero-length array, so callers never share one instance through these
     * three methods.
     */
    public static Object[] noArgs() { return new Object[0]; }
    public static Object[] noArguments() { return new Object[0]; }
    public static Object[] emptyArgs() { return new Object[0]; }

    /**
     * Returns the decoded text for one index, memoized in decodedCache2. The first argument picks
     * the index and the second supplies two key bytes. After the first decode, the second argument
     * is ignored for that index and the stored result is returned.
     */
    private static String decodeString(int packed1, int packed2) {
        // Only the low 16 bits survive. For example, 30461 is 0x76FD, so it yields index 0, and
        // 30460 yields 1. 30717 is 0x77FD and yields 256, and 29949 is 0x74FD and yields 512. This
        // is how populate's arguments map onto slots 0 to 620. Any result of 621 or more throws
        // ArrayIndexOutOfBoundsException.
        int bodyIdx = (packed1 ^ 0x76FD) & 0xFFFF;
        if (ReflectionUtil2.decodedCache2[bodyIdx] == null) {
            // toCharArray returns a fresh array, so the in-place XOR below leaves encodedStrings
            // unchanged. An empty entry makes payload[0] throw ArrayIndexOutOfBoundsException.
            char[] payload = ReflectionUtil2.encodedStrings[bodyIdx].toCharArray();
            // The first char selects the offset applied to both key bytes
            int algo = payload[0] & 255;
            // The switch lists every selector from 0 to 254. This initial value is therefore the
            // one used only when the selector is 255.
            int delta = 79;
            switch (algo) {
                case 0: delta = 72; break;
                case 1: delta = 173; break;
                case 2: delta = 210; break;
                case 3: delta = 18; break;
                case 4: delta = 131; break;
                case 5: delta = 64; break;
                case 6: delta = 229; break;
                case 7: delta = 40; break;
                case 8: delta = 200; break;
                case 9: delta = 197; break;
                case 10: delta = 113; break;
                case 11: delta = 213; break;
                case 12: delta = 164; break;
                case 13: delta = 167; break;
                case 14: delta = 83; break;
                case 15: delta = 24; break;
                case 16: delta = 185; break;
                case 17: delta = 212; break;
                case 18: delta = 94; break;
                case 19: delta = 74; break;
                case 20: delta = 111; break;
                case 21: delta = 129; break;
                case 22: delta = 36; break;
                case 23: delta = 194; break;
                case 24: delta = 162; break;
                case 25: delta = 201; break;
                case 26: delta = 146; break;
                case 27: delta = 46; break;
                case 28: delta = 22; break;
                case 29: delta = 204; break;
                case 30: delta = 136; break;
                case 31: delta = 116; break;
                case 32: delta = 61; break;
                case 33: delta = 103; break;
                case 34: delta = 202; break;
                case 35: delta = 230; break;
                case 36: delta = 188; break;
                case 37: delta = 121; break;
                case 38: delta = 126; break;
                case 39: delta = 115; break;
                case 40: delta = 247; break;
                case 41: delta = 96; break;
                case 42: delta = 26; break;
                case 43: delta = 87; break;
                case 44: delta = 189; break;
                case 45: delta = 245; break;
                case 46: delta = 236; break;
                case 47: delta = 140; break;
                case 48: delta = 157; break;
                case 49: delta = 70; break;
                case 50: delta = 241; break;
                case 51: delta = 215; break;
                case 52: delta = 178; break;
                case 53: delta = 191; break;
                case 54: delta = 104; break;
                case 55: delta = 149; break;
                case 56: delta = 118; break;
                case 57: delta = 211; break;
                case 58: delta = 1; break;
                case 59: delta = 177; break;
                case 60: delta = 55; break;
                case 61: delta = 222; break;
                case 62: delta = 88; break;
                case 63: delta = 196; break;
                case 64: delta = 175; break;
                case 65: delta = 0; break;
                case 66: delta = 127; break;
                case 67: delta = 155; break;
                case 68: delta = 128; break;
                case 69: delta = 240; break;
                case 70: delta = 25; break;
                case 71: delta = 97; break;
                case 72: delta = 179; break;
                case 73: delta = 221; break;
                case 74: delta = 5; break;
                case 75: delta = 52; break;
                case 76: delta = 54; break;
                case 77: delta = 138; break;
                case 78: delta = 217; break;
                case 79: delta = 105; break;
                case 80: delta = 13; break;
                case 81: delta = 171; break;
                case 82: delta = 244; break;
                case 83: delta = 238; break;
                case 84: delta = 110; break;
                case 85: delta = 39; break;
                case 86: delta = 59; break;
                case 87: delta = 114; break;
                case 88: delta = 66; break;
                case 89: delta = 19; break;
                case 90: delta = 108; break;
                case 91: delta = 170; break;
                case 92: delta = 144; break;
                case 93: delta = 21; break;
                case 94: delta = 41; break;
                case 95: delta = 163; break;
                case 96: delta = 32; break;
                case 97: delta = 182; break;
                case 98: delta = 81; break;
                case 99: delta = 243; break;
                case 100: delta = 231; break;
                case 101: delta = 101; break;
                case 102: delta = 58; break;
                case 103: delta = 198; break;
                case 104: delta = 125; break;
                case 105: delta = 16; break;
                case 106: delta = 193; break;
                case 107: delta = 71; break;
                case 108: delta = 250; break;
                case 109: delta = 35; break;
                case 110: delta = 77; break;
                case 111: delta = 205; break;
                case 112: delta = 234; break;
                case 113: delta = 152; break;
                case 114: delta = 7; break;
                case 115: delta = 190; break;
                case 116: delta = 53; break;
                case 117: delta = 184; break;
                case 118: delta = 226; break;
                case 119: delta = 86; break;
                case 120: delta = 9; break;
                case 121: delta = 251; break;
                case 122: delta = 82; break;
                case 123: delta = 95; break;
                case 124: delta = 3; break;
                case 125: delta = 20; break;
                case 126: delta = 233; break;
                case 127: delta = 93; break;
                case 128: delta = 186; break;
                case 129: delta = 47; break;
                case 130: delta = 242; break;
                case 131: delta = 33; break;
                case 132: delta = 239; break;
                case 133: delta = 48; break;
                case 134: delta = 151; break;
                case 135: delta = 187; break;
                case 136: delta = 34; break;
                case 137: delta = 150; break;
                case 138: delta = 237; break;
                case 139: delta = 172; break;
                case 140: delta = 42; break;
                case 141: delta = 68; break;
                case 142: delta = 10; break;
                case 143: delta = 141; break;
                case 144: delta = 176; break;
                case 145: delta = 50; break;
                case 146: delta = 78; break;
                case 147: delta = 139; break;
                case 148: delta = 183; break;
                case 149: delta = 107; break;
                case 150: delta = 17; break;
                case 151: delta = 100; break;
                case 152: delta = 123; break;
                case 153: delta = 38; break;
                case 154: delta = 91; break;
                case 155: delta = 12; break;
                case 156: delta = 249; break;
                case 157: delta = 92; break;
                case 158: delta = 60; break;
                case 159: delta = 253; break;
                case 160: delta = 159; break;
                case 161: delta = 84; break;
                case 162: delta = 56; break;
                case 163: delta = 137; break;
                case 164: delta = 43; break;
                case 165: delta = 65; break;
                case 166: delta = 223; break;
                case 167: delta = 153; break;
                case 168: delta = 130; break;
                case 169: delta = 90; break;
                case 170: delta = 49; break;
                case 171: delta = 4; break;
                case 172: delta = 11; break;
                case 173: delta = 160; break;
                case 174: delta = 174; break;
                case 175: delta = 228; break;
                case 176: delta = 8; break;
                case 177: delta = 218; break;
                case 178: delta = 209; break;
                case 179: delta = 89; break;
                case 180: delta = 208; break;
                case 181: delta = 28; break;
                case 182: delta = 102; break;
                case 183: delta = 27; break;
                case 184: delta = 145; break;
                case 185: delta = 73; break;
                case 186: delta = 57; break;
                case 187: delta = 181; break;
                case 188: delta = 142; break;
                case 189: delta = 134; break;
                case 190: delta = 62; break;
                case 191: delta = 122; break;
                case 192: delta = 254; break;
                case 193: delta = 147; break;
                case 194: delta = 206; break;
                case 195: delta = 112; break;
                case 196: delta = 195; break;
                case 197: delta = 135; break;
                case 198: delta = 224; break;
                case 199: delta = 30; break;
                case 200: delta = 124; break;
                case 201: delta = 106; break;
                case 202: delta = 120; break;
                case 203: delta = 23; break;
                case 204: delta = 67; break;
                case 205: delta = 109; break;
                case 206: delta = 214; break;
                case 207: delta = 219; break;
                case 208: delta = 203; break;
                case 209: delta = 248; break;
                case 210: delta = 192; break;
                case 211: delta = 207; break;
                case 212: delta = 246; break;
                case 213: delta = 29; break;
                case 214: delta = 99; break;
                case 215: delta = 80; break;
                case 216: delta = 227; break;
                case 217: delta = 255; break;
                case 218: delta = 220; break;
                case 219: delta = 225; break;
                case 220: delta = 119; break;
                case 221: delta = 132; break;
                case 222: delta = 158; break;
                case 223: delta = 154; break;
                case 224: delta = 148; break;
                case 225: delta = 85; break;
                case 226: delta = 45; break;
                case 227: delta = 44; break;
                case 228: delta = 156; break;
                case 229: delta = 252; break;
                case 230: delta = 168; break;
                case 231: delta = 235; break;
                case 232: delta = 98; break;
                case 233: delta = 2; break;
                case 234: delta = 117; break;
                case 235: delta = 15; break;
                case 236: delta = 232; break;
                case 237: delta = 199; break;
                case 238: delta = 165; break;
                case 239: delta = 166; break;
                case 240: delta = 133; break;
                case 241: delta = 69; break;
                case 242: delta = 63; break;
                case 243: delta = 161; break;
                case 244: delta = 31; break;
                case 245: delta = 6; break;
                case 246: delta = 169; break;
                case 247: delta = 143; break;
                case 248: delta = 14; break;
                case 249: delta = 51; break;
                case 250: delta = 75; break;
                case 251: delta = 180; break;
                case 252: delta = 37; break;
                case 253: delta = 216; break;
                case 254: delta = 76; break;
            }
            // The low byte of packed2 seeds the even-position key. A negative packed2 works
            // through its two's-complement bits. For example, -19618 has low 16 bits 0xB35E,
            // giving keyA 0x5E (94) and keyB 0xB3 (179).
            int keyA = packed2 & 0xFF;
            // The subtraction can go below zero, and the wrap on the next line brings it back into
            // 0 to 255. For example, keyA 94 with delta 131 gives -37, which becomes 219.
            int rollA = keyA - delta;
            if (rollA < 0) rollA += 256;
            // The second byte of packed2 seeds the odd-position key. Bits of packed2 above the low
            // 16 have no effect on either key.
            int keyB = (packed2 >>> 8) & 0xFF;
            int rollB = keyB - delta;
            if (rollB < 0) rollB += 256;
            // Even and odd positions each use their own rolling key, updated from the decoded char
            for (int i = 0; i < payload.length; i++) {
                if ((i % 2) == 0) {
                    // The XOR is applied to the full 16-bit char, but rollA never exceeds 255, so
                    // the high byte of every char passes through unchanged.
                    payload[i] = (char)(payload[i] ^ rollA);
                    int history = payload[i];
                    // This is an 8-bit rotate right by three, followed by mixing in the plain char
                    // just produced. For example, rollA 61 (00111101) rotates to 167 (10100111)
                    // before the XOR. Because the key depends on earlier output, one wrong char
                    // alters every later char of the same parity.
                    rollA = ((rollA >>> 3) | (rollA << 5)) ^ history;
                    // The mask trims the bits the left shift and the wide char pushed above bit 7,
                    // keeping the key in 0 to 255 for the next XOR.
                    rollA &= 0xFF;
                } else {
                    payload[i] = (char)(payload[i] ^ rollB);
                    int history = payload[i];
                    rollB = ((rollB >>> 3) | (rollB << 5)) ^ history;
                    rollB &= 0xFF;
                }
            }
            // intern makes equal decoded texts share one String instance. The memo entry means any
            // later call for this index skips the decode.
            ReflectionUtil2.decodedCache2[bodyIdx] = new String(payload).intern();
        }
        // On a repeat call this returns the memoized string, whatever packed2 is.
        return ReflectionUtil2.decodedCache2[bodyIdx];
    }


    // Decodes the encoded string selected by the two key halves, stores it in
    // decodedCache and returns its index.
    private static int decodeAndCache(long key, long salt) {
        // With salt 0, as every resolver passes when following a key found inside decoded text,
        // mixed equals key. A non-zero salt XORs its low 16 bits into bits 48 to 63 and its whole
        // value into the low bits, so the same key with another salt usually picks another slot
        // and another key.
        long mixed = key ^ (salt << 48 | salt);
        // The slot index is the top 18 bits of mixed. For example, a key of 5L << 46 with salt 0
        // selects slot 5. A value of 621 or more throws ArrayIndexOutOfBoundsException on the next
        // line.
        int index = (int) (mixed >>> 46);
        // A slot is processed once. Later calls, including those for the primitive slots preset in
        // populate, return the index without XORing again.
        if (decodedCache[index] != null) {
            return index;
        }
        Object cached = cache[index];
        // Only a String can be keyed, so a slot that already holds a resolved object is returned
        // untouched.
        if (!(cached instanceof String)) {
            return index;
        }
        int keyBase;
        // Bits 42 to 47 pick one of 64 bases. Selectors 0 to 62 are listed, and the default covers
        // only 63. The bases all lie in 0 to 63.
        switch ((int) (mixed >>> 42 & 0x3F)) {
            case 0: keyBase = 15; break;
            case 1: keyBase = 24; break;
            case 2: keyBase = 6; break;
            case 3: keyBase = 47; break;
            case 4: keyBase = 12; break;
            case 5: keyBase = 17; break;
            case 6: keyBase = 2; break;
            case 7: keyBase = 41; break;
            case 8: keyBase = 44; break;
            case 9: keyBase = 16; break;
            case 10: keyBase = 7; break;
            case 11: keyBase = 21; break;
            case 12: keyBase = 13; break;
            case 13: keyBase = 43; break;
            case 14: keyBase = 56; break;
            case 15: keyBase = 63; break;
            case 16: keyBase = 34; break;
            case 17: keyBase = 48; break;
            case 18: keyBase = 35; break;
            case 19: keyBase = 36; break;
            case 20: keyBase = 27; break;
            case 21: keyBase = 18; break;
            case 22: keyBase = 62; break;
            case 23: keyBase = 61; break;
            case 24: keyBase = 39; break;
            case 25: keyBase = 38; break;
            case 26: keyBase = 23; break;
            case 27: keyBase = 28; break;
            case 28: keyBase = 58; break;
            case 29: keyBase = 46; break;
            case 30: keyBase = 55; break;
            case 31: keyBase = 45; break;
            case 32: keyBase = 57; break;
            case 33: keyBase = 50; break;
            case 34: keyBase = 30; break;
            case 35: keyBase = 52; break;
            case 36: keyBase = 37; break;
            case 37: keyBase = 3; break;
            case 38: keyBase = 53; break;
            case 39: keyBase = 19; break;
            case 40: keyBase = 26; break;
            case 41: keyBase = 25; break;
            case 42: keyBase = 49; break;
            case 43: keyBase = 59; break;
            case 44: keyBase = 32; break;
            case 45: keyBase = 4; break;
            case 46: keyBase = 8; break;
            case 47: keyBase = 14; break;
            case 48: keyBase = 10; break;
            case 49: keyBase = 40; break;
            case 50: keyBase = 1; break;
            case 51: keyBase = 9; break;
            case 52: keyBase = 33; break;
            case 53: keyBase = 51; break;
            case 54: keyBase = 11; break;
            case 55: keyBase = 60; break;
            case 56: keyBase = 20; break;
            case 57: keyBase = 29; break;
            case 58: keyBase = 5; break;
            case 59: keyBase = 22; break;
            case 60: keyBase = 31; break;
            case 61: keyBase = 42; break;
            case 62: keyBase = 0; break;
            default: keyBase = 54; break;
        }
        // The six key bytes come from bits 0 to 41 of mixed as six 7-bit fields. Entry 0 takes
        // bits 35 to 41 and entry 5 takes bits 0 to 6.
        int[] keyBytes = new int[6];
        for (int k = 0; k < 6; k++) {
            // Each field is reduced by the base modulo 128, giving 0 to 127. For example, a field
            // of 10 with base 15 gives -5, which wraps to 123.
            int kv = (int) (mixed >>> (7 * (5 - k)) & 0x7F) - keyBase;
            if (kv < 0) kv += 128;
            keyBytes[k] = kv;
        }
        char[] chars = ((String) cached).toCharArray();
        // The six bytes repeat along the text: position 7 uses keyBytes[1], because 7 mod 6 is 1.
        for (int pos = 0; pos < chars.length; pos++) {
            int kb = keyBytes[pos % keyBytes.length];
            // A zero key byte ends the loop, so that position and every later one keep their
            // stored chars. A zero in entry 0 leaves the whole text as stored.
            if (kb == 0) break;
            chars[pos] = (char) (chars[pos] ^ kb);
        }
        // Unlike decodeString, the result is not interned. The slot in cache keeps the keyed
        // String until a resolver replaces it.
        decodedCache[index] = new String(chars);
        return index;
    }


    // Fills the constant table with primitive types and encoded strings.
    private static void populate() {
        // Each call's first argument selects the encoded index equal to the slot number, through
        // the XOR in decodeString. The second argument supplies that entry's two key bytes.
        cache[0] = decodeString(30461, 28037);
        // Class.forName cannot load primitive types by name, so the five primitive slots (1, 5,
        // 11, 12 and 17) hold the Class directly. Their text goes straight into decodedCache, so
        // decodeAndCache returns early for them. resolveClass then takes its cast branch.
        cache[1] = boolean.class;
        decodedCache[1] = decodeString(30460, 15919);
        cache[2] = decodeString(30463, 13121);
        cache[3] = decodeString(30462, -19618);
        cache[4] = decodeString(30457, 22847);
        // void.class has to be preset like the other primitives for a method key to name a void
        // return type.
        cache[5] = void.class;
        decodedCache[5] = decodeString(30456, 22016);
        cache[6] = decodeString(30459, 20505);
        cache[7] = decodeString(30458, 27955);
        cache[8] = decodeString(30453, -782);
        cache[9] = decodeString(30452, 32578);
        cache[10] = decodeString(30455, -1427);
        cache[11] = char.class;
        decodedCache[11] = decodeString(30454, 26228);
        cache[12] = int.class;
        decodedCache[12] = decodeString(30449, -571);
        cache[13] = decodeString(30448, 7482);
        cache[14] = decodeString(30451, 19239);
        cache[15] = decodeString(30450, 32481);
        cache[16] = decodeString(30445, -7309);
        cache[17] = long.class;
        decodedCache[17] = decodeString(30444, 19998);
        cache[18] = decodeString(30447, 16471);
        cache[19] = decodeString(30446, 21142);
        cache[20] = decodeString(30441, -21777);
        cache[21] = decodeString(30440, -25037);
        cache[22] = decodeString(30443, -32256);
        cache[23] = decodeString(30442, 13986);
        cache[24] = decodeString(30437, 6406);
        cache[25] = decodeString(30436, -24754);
        cache[26] = decodeString(30439, -16396);
        cache[27] = decodeString(30438, 3462);
        cache[28] = decodeString(30433, 31592);
        cache[29] = decodeString(30432, 21418);
        cache[30] = decodeString(30435, -27818);
        cache[31] = decodeString(30434, -13029);
        cache[32] = decodeString(30429, 10609);
        cache[33] = decodeString(30428, 14891);
        cache[34] = decodeString(30431, 9165);
        cache[35] = decodeString(30430, -18944);
        cache[36] = decodeString(30425, -24158);
        cache[37] = decodeString(30424, 6015);
        cache[38] = decodeString(30427, -226);
        cache[39] = decodeString(30426, -22972);
        cache[40] = decodeString(30421, 23627);
        cache[41] = decodeString(30420, 7530);
        cache[42] = decodeString(30423, -13443);
        cache[43] = decodeString(30422, 20358);
        cache[44] = decodeString(30417, -2229);
        cache[45] = decodeString(30416, 27939);
        cache[46] = decodeString(30419, 16921);
        cache[47] = decodeString(30418, -7106);
        cache[48] = decodeString(30413, -23465);
        cache[49] = decodeString(30412, 4273);
        cache[50] = decodeString(30415, -9645);
        cache[51] = decodeString(30414, 24058);
        cache[52] = decodeString(30409, -29493);
        cache[53] = decodeString(30408, 13840);
        cache[54] = decodeString(30411, 14928);
        cache[55] = decodeString(30410, 24044);
        cache[56] = decodeString(30405, -1179);
        cache[57] = decodeString(30404, -4965);
        cache[58] = decodeString(30407, -27451);
        cache[59] = decodeString(30406, -20489);
        cache[60] = decodeString(30401, 2986);
        cache[61] = decodeString(30400, 11846);
        cache[62] = decodeString(30403, 25363);
        cache[63] = decodeString(30402, 32424);
        cache[64] = decodeString(30397, 16631);
        cache[65] = decodeString(30396, -14995);
        cache[66] = decodeString(30399, 30895);
        cache[67] = decodeString(30398, -13888);
        cache[68] = decodeString(30393, 14861);
        cache[69] = decodeString(30392, 20559);
        cache[70] = decodeString(30395, -23235);
        cache[71] = decodeString(30394, 28747);
        cache[72] = decodeString(30389, -32744);
        cache[73] = decodeString(30388, 401);
        cache[74] = decodeString(30391, -18498);
        cache[75] = decodeString(30390, -9711);
        cache[76] = decodeString(30385, -7844);
        cache[77] = decodeString(30384, 13681);
        cache[78] = decodeString(30387, 363);
        cache[79] = decodeString(30386, -27097);
        cache[80] = decodeString(30381, -15387);
        cache[81] = decodeString(30380, 868);
        cache[82] = decodeString(30383, -15796);
        cache[83] = decodeString(30382, 31755);
        cache[84] = decodeString(30377, -11312);
        cache[85] = decodeString(30376, 29082);
        cache[86] = decodeString(30379, -18762);
        cache[87] = decodeString(30378, -15531);
        cache[88] = decodeString(30373, 11752);
        cache[89] = decodeString(30372, -12049);
        cache[90] = decodeString(30375, -9642);
        cache[91] = decodeString(30374, 27138);
        cache[92] = decodeString(30369, 12484);
        cache[93] = decodeString(30368, -4225);
        cache[94] = decodeString(30371, 16761);
        cache[95] = decodeString(30370, -31677);
        cache[96] = decodeString(30365, 17801);
        cache[97] = decodeString(30364, 17393);
        cache[98] = decodeString(30367, -16077);
        cache[99] = decodeString(30366, -8488);
        cache[100] = decodeString(30361, -22892);
        cache[101] = decodeString(30360, -23347);
        cache[102] = decodeString(30363, 2623);
        cache[103] = decodeString(30362, -12361);
        cache[104] = decodeString(30357, -29401);
        cache[105] = decodeString(30356, -21942);
        cache[106] = decodeString(30359, 15479);
        cache[107] = decodeString(30358, -17546);
        cache[108] = decodeString(30353, 27540);
        cache[109] = decodeString(30352, 22456);
        cache[110] = decodeString(30355, -8735);
        cache[111] = decodeString(30354, -19031);
        cache[112] = decodeString(30349, 14591);
        cache[113] = decodeString(30348, 464);
        cache[114] = decodeString(30351, 26785);
        cache[115] = decodeString(30350, 22907);
        cache[116] = decodeString(30345, 5667);
        cache[117] = decodeString(30344, 1517);
        cache[118] = decodeString(30347, -2304);
        cache[119] = decodeString(30346, -20428);
        cache[120] = decodeString(30341, -31019);
        cache[121] = decodeString(30340, 28261);
        cache[122] = decodeString(30343, 24489);
        cache[123] = decodeString(30342, -17888);
        cache[124] = decodeString(30337, -20947);
        cache[125] = decodeString(30336, 27619);
        cache[126] = decodeString(30339, -2802);
        cache[127] = decodeString(30338, -12605);
        cache[128] = decodeString(30333, -32141);
        cache[129] = decodeString(30332, -31575);
        cache[130] = decodeString(30335, -526);
        cache[131] = decodeString(30334, -21485);
        cache[132] = decodeString(30329, 3078);
        cache[133] = decodeString(30328, 19914);
        cache[134] = decodeString(30331, -4467);
        cache[135] = decodeString(30330, 13744);
        cache[136] = decodeString(30325, -3770);
        cache[137] = decodeString(30324, 7232);
        cache[138] = decodeString(30327, 26853);
        cache[139] = decodeString(30326, 16664);
        cache[140] = decodeString(30321, 32643);
        cache[141] = decodeString(30320, -504);
        cache[142] = decodeString(30323, 28212);
        cache[143] = decodeString(30322, 29825);
        cache[144] = decodeString(30317, 14898);
        cache[145] = decodeString(30316, -24203);
        cache[146] = decodeString(30319, -12222);
        cache[147] = decodeString(30318, -2858);
        cache[148] = decodeString(30313, 27605);
        cache[149] = decodeString(30312, -2681);
        cache[150] = decodeString(30315, -1327);
        cache[151] = decodeString(30314, 21831);
        cache[152] = decodeString(30309, -3138);
        cache[153] = decodeString(30308, 13760);
        cache[154] = decodeString(30311, -8877);
        cache[155] = decodeString(30310, 8436);
        cache[156] = decodeString(30305, -32309);
        cache[157] = decodeString(30304, -7168);
        cache[158] = decodeString(30307, 6437);
        cache[159] = decodeString(30306, -26027);
        cache[160] = decodeString(30301, -18817);
        cache[161] = decodeString(30300, -31792);
        cache[162] = decodeString(30303, -322);
        cache[163] = decodeString(30302, -30639);
        cache[164] = decodeString(30297, 18934);
        cache[165] = decodeString(30296, 9813);
        cache[166] = decodeString(30299, -12145);
        cache[167] = decodeString(30298, -15079);
        cache[168] = decodeString(30293, -4090);
        cache[169] = decodeString(30292, 6989);
        cache[170] = decodeString(30295, -23868);
        cache[171] = decodeString(30294, 21042);
        cache[172] = decodeString(30289, -24239);
        cache[173] = decodeString(30288, 579);
        cache[174] = decodeString(30291, -3509);
        cache[175] = decodeString(30290, 8490);
        cache[176] = decodeString(30285, -23);
        cache[177] = decodeString(30284, 26129);
        cache[178] = decodeString(30287, 22649);
        cache[179] = decodeString(30286, 2314);
        cache[180] = decodeString(30281, 9521);
        cache[181] = decodeString(30280, 14121);
        cache[182] = decodeString(30283, -13623);
        cache[183] = decodeString(30282, 27301);
        cache[184] = decodeString(30277, -9591);
        cache[185] = decodeString(30276, 29523);
        cache[186] = decodeString(30279, 28719);
        cache[187] = decodeString(30278, -4208);
        cache[188] = decodeString(30273, -11847);
        cache[189] = decodeString(30272, -21651);
        cache[190] = decodeString(30275, 6466);
        cache[191] = decodeString(30274, 1668);
        cache[192] = decodeString(30269, -4173);
        cache[193] = decodeString(30268, -15143);
        cache[194] = decodeString(30271, 16100);
        cache[195] = decodeString(30270, -10088);
        cache[196] = decodeString(30265, -16224);
        cache[197] = decodeString(30264, -31440);
        cache[198] = decodeString(30267, -13792);
        cache[199] = decodeString(30266, -16712);
        cache[200] = decodeString(30261, 2120);
        cache[201] = decodeString(30260, -744);
        cache[202] = decodeString(30263, -12241);
        cache[203] = decodeString(30262, 599);
        cache[204] = decodeString(30257, 1061);
        cache[205] = decodeString(30256, 4925);
        cache[206] = decodeString(30259, 22314);
        cache[207] = decodeString(30258, 24603);
        cache[208] = decodeString(30253, 30606);
        cache[209] = decodeString(30252, -16997);
        cache[210] = decodeString(30255, 1064);
        cache[211] = decodeString(30254, -32013);
        cache[212] = decodeString(30249, 7566);
        cache[213] = decodeString(30248, -12003);
        cache[214] = decodeString(30251, -23112);
        cache[215] = decodeString(30250, 9706);
        cache[216] = decodeString(30245, -17729);
        cache[217] = decodeString(30244, -11300);
        cache[218] = decodeString(30247, 28009);
        cache[219] = decodeString(30246, -31999);
        cache[220] = decodeString(30241, -4343);
        cache[221] = decodeString(30240, 26511);
        cache[222] = decodeString(30243, 6228);
        cache[223] = decodeString(30242, 6089);
        cache[224] = decodeString(30237, 15605);
        cache[225] = decodeString(30236, 26646);
        cache[226] = decodeString(30239, -6476);
        cache[227] = decodeString(30238, 26375);
        cache[228] = decodeString(30233, -4733);
        cache[229] = decodeString(30232, -31527);
        cache[230] = decodeString(30235, 28677);
        cache[231] = decodeString(30234, 18121);
        cache[232] = decodeString(30229, 3708);
        cache[233] = decodeString(30228, 4428);
        cache[234] = decodeString(30231, 25697);
        cache[235] = decodeString(30230, 6344);
        cache[236] = decodeString(30225, -2611);
        cache[237] = decodeString(30224, 32623);
        cache[238] = decodeString(30227, -28897);
        cache[239] = decodeString(30226, 11712);
        cache[240] = decodeString(30221, 31519);
        cache[241] = decodeString(30220, 6530);
        cache[242] = decodeString(30223, 29879);
        cache[243] = decodeString(30222, -3324);
        cache[244] = decodeString(30217, 14939);
        cache[245] = decodeString(30216, 16078);
        cache[246] = decodeString(30219, 29502);
        cache[247] = decodeString(30218, -12524);
        cache[248] = decodeString(30213, 31875);
        cache[249] = decodeString(30212, -26633);
        cache[250] = decodeString(30215, -27669);
        cache[251] = decodeString(30214, -17617);
        cache[252] = decodeString(30209, 20618);
        cache[253] = decodeString(30208, -16478);
        cache[254] = decodeString(30211, -32359);
        cache[255] = decodeString(30210, -954);
        // From slot 256 on, the second byte of the first argument changes from 0x76 to 0x77, which
        // is how the XOR with 0x76FD reaches 256 to 511.
        cache[256] = decodeString(30717, 29097);
        cache[257] = decodeString(30716, 1052);
        cache[258] = decodeString(30719, 25739);
        cache[259] = decodeString(30718, 15693);
        cache[260] = decodeString(30713, 23903);
        cache[261] = decodeString(30712, 14191);
        cache[262] = decodeString(30715, 1215);
        cache[263] = decodeString(30714, 26040);
        cache[264] = decodeString(30709, 14040);
        cache[265] = decodeString(30708, -10334);
        cache[266] = decodeString(30711, 32150);
        cache[267] = decodeString(30710, 12175);
        cache[268] = decodeString(30705, -14339);
        cache[269] = decodeString(30704, -4958);
        cache[270] = decodeString(30707, -23141);
        cache[271] = decodeString(30706, -15760);
        cache[272] = decodeString(30701, -31147);
        cache[273] = decodeString(30700, 31790);
        cache[274] = decodeString(30703, 17786);
        cache[275] = decodeString(30702, 21013);
        cache[276] = decodeString(30697, 6485);
        cache[277] = decodeString(30696, -11168);
        cache[278] = decodeString(30699, 7984);
        cache[279] = decodeString(30698, -15431);
        cache[280] = decodeString(30693, 18702);
        cache[281] = decodeString(30692, 22598);
        cache[282] = decodeString(30695, -1401);
        cache[283] = decodeString(30694, 5207);
        cache[284] = decodeString(30689, -9000);
        cache[285] = decodeString(30688, 5364);
        cache[286] = decodeString(30691, 29805);
        cache[287] = decodeString(30690, -21776);
        cache[288] = decodeString(30685, 9132);
        cache[289] = decodeString(30684, -31431);
        cache[290] = decodeString(30687, 10249);
        cache[291] = decodeString(30686, -8555);
        cache[292] = decodeString(30681, -1396);
        cache[293] = decodeString(30680, 18941);
        cache[294] = decodeString(30683, 32550);
        cache[295] = decodeString(30682, -6214);
        cache[296] = decodeString(30677, -924);
        cache[297] = decodeString(30676, -25008);
        cache[298] = decodeString(30679, -21119);
        cache[299] = decodeString(30678, -32496);
        cache[300] = decodeString(30673, -9834);
        cache[301] = decodeString(30672, -28645);
        cache[302] = decodeString(30675, 28375);
        cache[303] = decodeString(30674, -3142);
        cache[304] = decodeString(30669, -18155);
        cache[305] = decodeString(30668, 16632);
        cache[306] = decodeString(30671, 15294);
        cache[307] = decodeString(30670, -12193);
        cache[308] = decodeString(30665, 24157);
        cache[309] = decodeString(30664, 15964);
        cache[310] = decodeString(30667, 5174);
        cache[311] = decodeString(30666, -21351);
        cache[312] = decodeString(30661, -16488);
        cache[313] = decodeString(30660, -80);
        cache[314] = decodeString(30663, 23406);
        cache[315] = decodeString(30662, 30520);
        cache[316] = decodeString(30657, 26027);
        cache[317] = decodeString(30656, 15370);
        cache[318] = decodeString(30659, -4921);
        cache[319] = decodeString(30658, -12814);
        cache[320] = decodeString(30653, -30460);
        cache[321] = decodeString(30652, -3895);
        cache[322] = decodeString(30655, -11074);
        cache[323] = decodeString(30654, -19583);
        cache[324] = decodeString(30649, 28773);
        cache[325] = decodeString(30648, 2103);
        cache[326] = decodeString(30651, -134);
        cache[327] = decodeString(30650, 16006);
        cache[328] = decodeString(30645, 19282);
        cache[329] = decodeString(30644, -8138);
        cache[330] = decodeString(30647, 533);
        cache[331] = decodeString(30646, -18998);
        cache[332] = decodeString(30641, 28621);
        cache[333] = decodeString(30640, -424);
        cache[334] = decodeString(30643, -4351);
        cache[335] = decodeString(30642, -19205);
        cache[336] = decodeString(30637, -29575);
        cache[337] = decodeString(30636, 27000);
        cache[338] = decodeString(30639, -6530);
        cache[339] = decodeString(30638, 13565);
        cache[340] = decodeString(30633, -24845);
        cache[341] = decodeString(30632, 29653);
        cache[342] = decodeString(30635, 31006);
        cache[343] = decodeString(30634, 29878);
        cache[344] = decodeString(30629, 6935);
        cache[345] = decodeString(30628, -10304);
        cache[346] = decodeString(30631, -4007);
        cache[347] = decodeString(30630, -25639);
        cache[348] = decodeString(30625, -28038);
        cache[349] = decodeString(30624, -8084);
        cache[350] = decodeString(30627, -18041);
        cache[351] = decodeString(30626, 25812);
        cache[352] = decodeString(30621, -27396);
        cache[353] = decodeString(30620, 21169);
        cache[354] = decodeString(30623, -4011);
        cache[355] = decodeString(30622, -21390);
        cache[356] = decodeString(30617, -29768);
        cache[357] = decodeString(30616, 5080);
        cache[358] = decodeString(30619, 11862);
        cache[359] = decodeString(30618, -20436);
        cache[360] = decodeString(30613, 2220);
        cache[361] = decodeString(30612, -24047);
        cache[362] = decodeString(30615, 24467);
        cache[363] = decodeString(30614, 10110);
        cache[364] = decodeString(30609, 27697);
        cache[365] = decodeString(30608, -11863);
        cache[366] = decodeString(30611, 3019);
        cache[367] = decodeString(30610, -24359);
        cache[368] = decodeString(30605, -2446);
        cache[369] = decodeString(30604, -6176);
        cache[370] = decodeString(30607, -31950);
        cache[371] = decodeString(30606, 7501);
        cache[372] = decodeString(30601, 9332);
        cache[373] = decodeString(30600, -11081);
        cache[374] = decodeString(30603, -19083);
        cache[375] = decodeString(30602, 23489);
        cache[376] = decodeString(30597, -26270);
        cache[377] = decodeString(30596, 14512);
        cache[378] = decodeString(30599, -6875);
        cache[379] = decodeString(30598, 2800);
        cache[380] = decodeString(30593, -16330);
        cache[381] = decodeString(30592, 934);
        cache[382] = decodeString(30595, -2225);
        cache[383] = decodeString(30594, 5197);
        cache[384] = decodeString(30589, -12332);
        cache[385] = decodeString(30588, 4677);
        cache[386] = decodeString(30591, 6711);
        cache[387] = decodeString(30590, 16950);
        cache[388] = decodeString(30585, -20420);
        cache[389] = decodeString(30584, -28270);
        cache[390] = decodeString(30587, -3842);
        cache[391] = decodeString(30586, -32758);
        cache[392] = decodeString(30581, 25037);
        cache[393] = decodeString(30580, -23946);
        cache[394] = decodeString(30583, 12285);
        cache[395] = decodeString(30582, 9795);
        cache[396] = decodeString(30577, -7815);
        cache[397] = decodeString(30576, 21454);
        cache[398] = decodeString(30579, -32190);
        cache[399] = decodeString(30578, -16622);
        cache[400] = decodeString(30573, 25123);
        cache[401] = decodeString(30572, -30726);
        cache[402] = decodeString(30575, -3395);
        cache[403] = decodeString(30574, -4103);
        cache[404] = decodeString(30569, -26787);
        cache[405] = decodeString(30568, -26775);
        cache[406] = decodeString(30571, 26269);
        cache[407] = decodeString(30570, 9852);
        cache[408] = decodeString(30565, -17913);
        cache[409] = decodeString(30564, 28305);
        cache[410] = decodeString(30567, 21778);
        cache[411] = decodeString(30566, -24384);
        cache[412] = decodeString(30561, 2314);
        cache[413] = decodeString(30560, 28447);
        cache[414] = decodeString(30563, 1734);
        cache[415] = decodeString(30562, 22002);
        cache[416] = decodeString(30557, -14042);
        cache[417] = decodeString(30556, 15399);
        cache[418] = decodeString(30559, -32628);
        cache[419] = decodeString(30558, 10308);
        cache[420] = decodeString(30553, -62);
        cache[421] = decodeString(30552, -15031);
        cache[422] = decodeString(30555, 13262);
        cache[423] = decodeString(30554, 27667);
        cache[424] = decodeString(30549, 21268);
        cache[425] = decodeString(30548, -28963);
        cache[426] = decodeString(30551, 13972);
        cache[427] = decodeString(30550, -27109);
        cache[428] = decodeString(30545, -32437);
        cache[429] = decodeString(30544, -5043);
        cache[430] = decodeString(30547, -9075);
        cache[431] = decodeString(30546, -6691);
        cache[432] = decodeString(30541, 8629);
        cache[433] = decodeString(30540, 10613);
        cache[434] = decodeString(30543, 5058);
        cache[435] = decodeString(30542, -10718);
        cache[436] = decodeString(30537, -20102);
        cache[437] = decodeString(30536, -28993);
        cache[438] = decodeString(30539, 24029);
        cache[439] = decodeString(30538, 23358);
        cache[440] = decodeString(30533, -1091);
        cache[441] = decodeString(30532, -27522);
        cache[442] = decodeString(30535, -30412);
        cache[443] = decodeString(30534, -791);
        cache[444] = decodeString(30529, 13858);
        cache[445] = decodeString(30528, -20861);
        cache[446] = decodeString(30531, 6542);
        cache[447] = decodeString(30530, -7646);
        cache[448] = decodeString(30525, 20482);
        cache[449] = decodeString(30524, -28960);
        cache[450] = decodeString(30527, 20503);
        cache[451] = decodeString(30526, -7158);
        cache[452] = decodeString(30521, -10041);
        cache[453] = decodeString(30520, 13292);
        cache[454] = decodeString(30523, 12807);
        cache[455] = decodeString(30522, 21540);
        cache[456] = decodeString(30517, -19184);
        cache[457] = decodeString(30516, -11711);
        cache[458] = decodeString(30519, -10012);
        cache[459] = decodeString(30518, -23952);
        cache[460] = decodeString(30513, -32420);
        cache[461] = decodeString(30512, 13183);
        cache[462] = decodeString(30515, -29709);
        cache[463] = decodeString(30514, 20608);
        cache[464] = decodeString(30509, -26901);
        cache[465] = decodeString(30508, 16242);
        cache[466] = decodeString(30511, 23358);
        cache[467] = decodeString(30510, -24746);
        cache[468] = decodeString(30505, -13302);
        cache[469] = decodeString(30504, 8480);
        cache[470] = decodeString(30507, -29586);
        cache[471] = decodeString(30506, -26488);
        cache[472] = decodeString(30501, 22149);
        cache[473] = decodeString(30500, -6844);
        cache[474] = decodeString(30503, 7119);
        cache[475] = decodeString(30502, -32051);
        cache[476] = decodeString(30497, -11647);
        cache[477] = decodeString(30496, -10491);
        cache[478] = decodeString(30499, -32541);
        cache[479] = decodeString(30498, 10749);
        cache[480] = decodeString(30493, -18400);
        cache[481] = decodeString(30492, 27748);
        cache[482] = decodeString(30495, -12345);
        cache[483] = decodeString(30494, -14978);
        cache[484] = decodeString(30489, 11459);
        cache[485] = decodeString(30488, 5277);
        cache[486] = decodeString(30491, -8990);
        cache[487] = decodeString(30490, -31450);
        cache[488] = decodeString(30485, 10400);
        cache[489] = decodeString(30484, 31950);
        cache[490] = decodeString(30487, 31962);
        cache[491] = decodeString(30486, 13953);
        cache[492] = decodeString(30481, -13320);
        cache[493] = decodeString(30480, -6795);
        cache[494] = decodeString(30483, -328);
        cache[495] = decodeString(30482, 24337);
        cache[496] = decodeString(30477, -29711);
        cache[497] = decodeString(30476, 6873);
        cache[498] = decodeString(30479, 30225);
        cache[499] = decodeString(30478, -23394);
        cache[500] = decodeString(30473, 9856);
        cache[501] = decodeString(30472, 32247);
        cache[502] = decodeString(30475, 29429);
        cache[503] = decodeString(30474, 6096);
        cache[504] = decodeString(30469, -3835);
        cache[505] = decodeString(30468, -16218);
        cache[506] = decodeString(30471, -13710);
        cache[507] = decodeString(30470, -22975);
        cache[508] = decodeString(30465, 30741);
        cache[509] = decodeString(30464, 18820);
        cache[510] = decodeString(30467, 13689);
        cache[511] = decodeString(30466, -23755);
        // From slot 512 on, the high byte becomes 0x74, so the XOR reaches 512 to 620.
        cache[512] = decodeString(29949, 5889);
        cache[513] = decodeString(29948, 32586);
        cache[514] = decodeString(29951, 20789);
        cache[515] = decodeString(29950, 984);
        cache[516] = decodeString(29945, -11369);
        cache[517] = decodeString(29944, -23635);
        cache[518] = decodeString(29947, -11760);
        cache[519] = decodeString(29946, 21328);
        cache[520] = decodeString(29941, 6173);
        cache[521] = decodeString(29940, -31996);
        cache[522] = decodeString(29943, 30308);
        cache[523] = decodeString(29942, -13812);
        cache[524] = decodeString(29937, -6616);
        cache[525] = decodeString(29936, -32386);
        cache[526] = decodeString(29939, 5236);
        cache[527] = decodeString(29938, 23358);
        cache[528] = decodeString(29933, -12213);
        cache[529] = decodeString(29932, -31466);
        cache[530] = decodeString(29935, -7264);
        cache[531] = decodeString(29934, -12895);
        cache[532] = decodeString(29929, 29088);
        cache[533] = decodeString(29928, 1350);
        cache[534] = decodeString(29931, 20959);
        cache[535] = decodeString(29930, -10532);
        cache[536] = decodeString(29925, 8241);
        cache[537] = decodeString(29924, 30865);
        cache[538] = decodeString(29927, -14489);
        cache[539] = decodeString(29926, 27233);
        cache[540] = decodeString(29921, -8810);
        cache[541] = decodeString(29920, 7035);
        cache[542] = decodeString(29923, -1536);
        cache[543] = decodeString(29922, -18045);
        cache[544] = decodeString(29917, -15778);
        cache[545] = decodeString(29916, -19629);
        cache[546] = decodeString(29919, -23436);
        cache[547] = decodeString(29918, 21198);
        cache[548] = decodeString(29913, -21339);
        cache[549] = decodeString(29912, 10329);
        cache[550] = decodeString(29915, -8732);
        cache[551] = decodeString(29914, -9789);
        cache[552] = decodeString(29909, -14201);
        cache[553] = decodeString(29908, 14578);
        cache[554] = decodeString(29911, 13663);
        cache[555] = decodeString(29910, -13944);
        cache[556] = decodeString(29905, -22609);
        cache[557] = decodeString(29904, -23686);
        cache[558] = decodeString(29907, 18971);
        cache[559] = decodeString(29906, -1072);
        cache[560] = decodeString(29901, 1058);
        cache[561] = decodeString(29900, -9417);
        cache[562] = decodeString(29903, -22144);
        cache[563] = decodeString(29902, -20511);
        cache[564] = decodeString(29897, 31158);
        cache[565] = decodeString(29896, -22998);
        cache[566] = decodeString(29899, -18690);
        cache[567] = decodeString(29898, 10405);
        cache[568] = decodeString(29893, 16335);
        cache[569] = decodeString(29892, -12580);
        cache[570] = decodeString(29895, 78);
        cache[571] = decodeString(29894, 11981);
        cache[572] = decodeString(29889, 29157);
        cache[573] = decodeString(29888, -29747);
        cache[574] = decodeString(29891, 4654);
        cache[575] = decodeString(29890, 12417);
        cache[576] = decodeString(29885, 9698);
        cache[577] = decodeString(29884, -16250);
        cache[578] = decodeString(29887, -21447);
        cache[579] = decodeString(29886, -32301);
        cache[580] = decodeString(29881, 20634);
        cache[581] = decodeString(29880, -23005);
        cache[582] = decodeString(29883, -25989);
        cache[583] = decodeString(29882, -22300);
        cache[584] = decodeString(29877, -27137);
        cache[585] = decodeString(29876, -5209);
        cache[586] = decodeString(29879, -28773);
        cache[587] = decodeString(29878, 29515);
        cache[588] = decodeString(29873, 4805);
        cache[589] = decodeString(29872, -8071);
        cache[590] = decodeString(29875, 3038);
        cache[591] = decodeString(29874, -27083);
        cache[592] = decodeString(29869, 12054);
        cache[593] = decodeString(29868, -20714);
        cache[594] = decodeString(29871, -21591);
        cache[595] = decodeString(29870, 28931);
        cache[596] = decodeString(29865, 7907);
        cache[597] = decodeString(29864, 9552);
        cache[598] = decodeString(29867, 4716);
        cache[599] = decodeString(29866, -11308);
        cache[600] = decodeString(29861, 26464);
        cache[601] = decodeString(29860, -525);
        cache[602] = decodeString(29863, -15941);
        cache[603] = decodeString(29862, -1874);
        cache[604] = decodeString(29857, 23949);
        cache[605] = decodeString(29856, -23154);
        cache[606] = decodeString(29859, -6669);
        cache[607] = decodeString(29858, -18424);
        cache[608] = decodeString(29853, -28572);
        cache[609] = decodeString(29852, 15973);
        cache[610] = decodeString(29855, 24794);
        cache[611] = decodeString(29854, -9965);
        cache[612] = decodeString(29849, 24513);
        cache[613] = decodeString(29848, 1343);
        cache[614] = decodeString(29851, 220);
        cache[615] = decodeString(29850, 14269);
        cache[616] = decodeString(29845, -29786);
        cache[617] = decodeString(29844, -11481);
        cache[618] = decodeString(29847, -17800);
        cache[619] = decodeString(29846, 20211);
        // This is the last slot the table holds. 29841 is 0x7491, and XOR with 0x76FD gives
        // 0x026C, which is 620.
        cache[620] = decodeString(29841, -18446);
    }

    
    /**
     * Turns a key pair into a Class and memoizes it. The first call loads the class named by the
     * decoded text with Class.forName and overwrites the slot, so later calls only cast.
     */
    private static java.lang.Class resolveClass(long s1, long s2) {

        Class clazz = null;
        Object obj = null;
        int i = decodeAndCache(s1, s2);
        obj = cache[i];
        try {
            if (obj instanceof String) {
                // Class.forName(String) loads with the class loader of this class and initializes
                // the loaded class. The Class replaces the String in cache, while decodedCache
                // keeps the name.
                cache[i] = clazz = Class.forName(decodedCache[i]);
            } else {
                // If the slot already holds a Field or Method, this cast throws
                // ClassCastException. The catch below wraps it like any other exception.
                clazz = (Class)obj;
            }
        } catch (Exception e) {
            // Only the exception's toString text is kept. The new RuntimeException carries no
            // cause, so the original stack trace is lost.
            throw new RuntimeException(e.toString()); }
        return clazz;
    }
    
    /**
     * Matches only fields declared directly on clazz, of any visibility, whose name equals the
     * given one and whose type is the identical Class object. It returns the first match in
     * getDeclaredFields order, or null.
     */
    private static java.lang.reflect.Field resolveDeclaredField(Class clazz, String name, Class type) {
        Field[] fields = clazz.getDeclaredFields();
        Field f;
        for (int i = 0; i < fields.length; i++) {
            f = fields[i];
            if (f.getName().equals(name) && f.getType() == type) return f; }
        return null; }

    /**
     * Searches clazz itself, then each interface depth-first, including superinterfaces through
     * the recursion. It does not climb superclasses; the long overload does that.
     */
    private static java.lang.reflect.Field resolveField(Class clazz, String name, Class type) {
        Field f = resolveDeclaredField(clazz, name, type);
        if (f != null) return f;
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null)
            for (int i = 0; i < interfaces.length; i++) {
                f = resolveField(interfaces[i], name, type);
                if (f != null) return f; }
        return null; }

    /**
     * Resolves a field from a key pair and caches the Field in the slot. The search visits each
     * class from the owner upward: first its declared fields, then its interfaces. It throws a
     * RuntimeException once java.lang.Object has been searched without a match.
     */
    public static java.lang.reflect.Field resolveField(long s1, long s2) {
    
        int i = decodeAndCache(s1, s2);
        Object obj = cache[i];
    
        if (obj instanceof String) {
            Field field = null;
            StringBuffer buffer = null;
            // owner class key, field name and field type key, separated by '\b'
            String arg = decodedCache[i];
            // The first separator ends the owner key, which is base 36. If no separator is
            // present, indexOf returns -1 and substring throws.
            int d = arg.indexOf('\b');
            // Keys found inside decoded text are resolved with salt 0, so each one is used as
            // mixed unchanged. For example, the text "1a" parses to 46 in base 36.
            Class clazz = resolveClass(Long.parseLong(arg.substring(0, d), 36), 0L);
            int d2 = d + 1;
            d = arg.indexOf('\b', d2);
            String name = arg.substring(d2, d);
            // The type key runs to the end of the text. A type that is a primitive resolves
            // through its preset slot, not through Class.forName.
            Class type = resolveClass(Long.parseLong(arg.substring(d + 1), 36), 0L);
            // clazz2 walks the hierarchy, while clazz is kept for the error message.
            Class clazz2 = clazz;
            do {
                field = resolveDeclaredField(clazz2, name, type);
                if (field != null) {
                    // Storing the Field means the next call with this pair takes the else branch
                    // and returns it without searching. decodedCache[i] still holds the text.
                    cache[i] = field;
                    return field; }
                Class[] interfaces = clazz2.getInterfaces();
                if (interfaces != null)
                    for (int j = 0; j < interfaces.length; j++) {
                        field = resolveField(interfaces[j], name, type);
                        if (field != null) {
                            cache[i] = field;
                            return field;} }
                // The check comes after Object's own fields and interfaces have been searched, so
                // a miss there ends the walk with the exception.
                if (clazz2.getName().equals("java.lang.Object")) {
                    buffer = new StringBuffer();
                    buffer.append("NoSuchFieldException in ").append(
                        clazz.getName()).append(' ').append(
                        type.getName()).append(' ').append(name);
                    throw new RuntimeException(buffer.toString()); }
                // getSuperclass is null for an interface owner. The walk then continues with the
                // class resolved from the fixed key, and the loop goes on from there.
                if ((clazz2 = clazz2.getSuperclass()) == null)
                    clazz2 = resolveClass(206662245414068L, 0L);
            } while (true);
        } else {
            return (Field)obj; }
    }

    /**
     * Returns the first declared method of clazz whose name, return type and parameter types all
     * match by identity. For example, with numArgs 2 and a mismatch at index 1, the inner loop
     * breaks with j equal to 1, so that method is skipped. args must hold at least numArgs
     * entries.
     */
    private static java.lang.reflect.Method resolveDeclaredMethod(Class clazz, String name, Class returnType, int numArgs, Class[] args) {

        Method[] methods = clazz.getDeclaredMethods();
        Class[] tmpArgs;
        int i, j;
        Method m;
        for (i = 0; i < methods.length; i++) {
            m = methods[i];
            if (m.getName().equals(name) && m.getReturnType() == returnType) {
                tmpArgs = m.getParameterTypes();
                // Comparing lengths first keeps the index loop within both arrays. With numArgs 0,
                // j stays 0 and any method with no parameters and the right name and return type
                // matches.
                if(tmpArgs.length == numArgs) {
                    for (j = 0; j < numArgs; j++) {
                        if (tmpArgs[j] != args[j]) break;}
                    if (j == numArgs) return m; } } }
        return null; }

    /**
     * Searches the declared methods of clazz, then its interfaces depth-first through the
     * recursion. Superclasses are left to the long overload.
     */
    private static java.lang.reflect.Method resolveMethod(Class clazz, String name, Class returnType, int numArgs, Class[] args) {
        Method m = resolveDeclaredMethod(clazz, name, returnType, numArgs, args);
        if (m != null) return m;
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null)
            for (int i = 0; i < interfaces.length; i++) {
                m = resolveMethod(interfaces[i], name, returnType, numArgs, args);
                if (m != null) return m; }
        return null; }

    /**
     * Resolves a method from a key pair and caches the Method in the slot. The decoded text holds
     * the owner key and the name, then one key per parameter followed by the return-type key, each
     * key ending in a separator. Declared methods up the superclass chain are searched before any
     * interface.
     */
    public static java.lang.reflect.Method resolveMethod(long s1, long s2) {

        int i = decodeAndCache(s1, s2);
        Object obj = cache[i];
    
        if (obj instanceof String) {
            Method m = null;
            StringBuffer buffer = null;
            String arg = decodedCache[i];
            int d = arg.indexOf('\b');
            Class clazz = resolveClass(Long.parseLong(arg.substring(0, d), 36), 0L);
            int d2 = d + 1;
            d = arg.indexOf('\b', d2);
            String name = arg.substring(d2, d);
            // count ends as the number of separators after the one that ends the name, which is
            // the number of type keys. For example, after "run", the text "\bX\bY\b" gives count
            // 2.
            int count = -1, len;
            // count the type keys after the method name
            d2 = d;
            do {
                ++count; ++d2;
            } while ((d2 = arg.indexOf('\b', d2)) > -1);
            // The last key is the return type, so there are count - 1 parameters. If no keys
            // follow the name, count is 0 and the array size -1 throws NegativeArraySizeException.
            Class[] args = new Class[len = count - 1];
            int c = 0;
            Class returnType = null;
            // parameter type keys come first, the last key is the return type
            for(d2=d+1; c<count; ++c) {
                d = arg.indexOf('\b', d2);
                // Every key is resolved into returnType in turn, so once the loop ends it holds
                // the last key's class, which is the return type. Earlier keys are copied into
                // args first.
                returnType = resolveClass(Long.parseLong(arg.substring(d2, d), 36), 0L);
                // Only the first len keys are parameters. With count 2 and len 1, args[0] gets the
                // first key, and only the second key survives as the return type.
                if(c<len) args[c] = returnType;
                // move past the separator
                d2 = d + 1;
            }
            Class clazz2 = clazz;
            // First pass: declared methods of the owner and each superclass, up to and including
            // java.lang.Object. No interfaces are searched here.
            while (true) {
                m = resolveDeclaredMethod(clazz2, name, returnType, len, args);
                if (m != null) {
                    cache[i] = m;
                    return m; }
                if (clazz2.getName().equals("java.lang.Object")) break;
                // When there is no superclass, as for an interface owner, the first pass ends
                // here.
                if ((clazz2 = clazz2.getSuperclass()) == null) {
                    resolveClass(206662245414068L, 0L);
                    break; } }
            // Second pass: the interfaces of each class in the same chain, each searched with its
            // superinterfaces through the recursion. It runs only when no declared method matched.
            clazz2 = clazz;
            do {
                Class[] interfaces = clazz2.getInterfaces();
                if (interfaces != null)
                    for (int j = 0; j < interfaces.length; j++) {
                        m = resolveMethod(interfaces[j], name, returnType, len, args);
                        if (m != null) {
                            cache[i] = m;
                            return m; } }
                if (clazz2.getName().equals("java.lang.Object")) break;
                // For an interface owner, the walk continues with the class resolved from the
                // fixed key. It stops only when java.lang.Object has been visited.
                if ((clazz2 = clazz2.getSuperclass()) == null)
                    clazz2 = resolveClass(206662245414068L, 0L); }
            while (true);
            // Reports the owner, the return type, the name and the parameter type names. For
            // example: NoSuchMethodException in Owner int run(long, char).
            buffer = new StringBuffer();
            buffer.append("NoSuchMethodException in ").append(
                clazz.getName()).append(' ').append(
                returnType.getName()).append(' ').append(name)
                .append('(');
            for(c=0; c<len; ++c) {
                buffer.append(args[c].getName());
                // A separator goes between names but not after the last one.
                if(c+1<len) { buffer.append(", "); } }
            buffer.append(')');
            throw new RuntimeException(buffer.toString());
        } else return (Method)obj; }

    /**
     * The packArgs overloads box each primitive into its wrapper (boolean to Boolean, char to
     * Character, int to Integer, long to Long), in parameter order. The overload is chosen from
     * the static argument types at the call site.
     */
    public static Object[] packArgs() {return new Object[]{};}

    /**
     * A boolean argument is stored as a Boolean in a one-element array.
     */
    public static Object[] packArgs(boolean arg0) {return new Object[]{arg0};}

    public static Object[] packArgs(Object arg0, Object arg1) {return new Object[]{arg0, arg1};}

    /**
     * Overload choice decides the stored type. An int argument selects packArgs(int) and is stored
     * as an Integer, and a long selects packArgs(long) and is stored as a Long. An Integer already
     * boxed selects this Object overload.
     */
    public static Object[] packArgs(Object arg0) {return new Object[]{arg0};}

    /**
     * Mixed overloads keep each value in its declared position. Here the char becomes a Character
     * at index 1, and the two ints become Integers at indices 4 and 5.
     */
    public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, int arg4, int arg5, Object arg6, Object arg7) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};}

    public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3, Object arg4, Object arg5) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};}

    /**
     * A long is stored as a Long. Reflection unboxes a Long only for a long or wider parameter,
     * not for an int.
     */
    public static Object[] packArgs(long arg0) {return new Object[]{arg0};}

    public static Object[] packArgs(Object arg0, long arg1, Object arg2) {return new Object[]{arg0, arg1, arg2};}

    public static Object[] packArgs(int arg0) {return new Object[]{arg0};}

    /**
     * All eleven arguments keep their order. Index 7 holds an Integer, index 8 a Long, index 9 an
     * Integer and index 10 a Boolean.
     */
    public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int arg7, long arg8, int arg9, boolean arg10) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10};}

    public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(Object arg0, long arg1) {return new Object[]{arg0, arg1};}

    /**
     * Primitive positions box to their wrappers: 2, 6, 7 and 8 to Integer, 4 to Character and 5 to
     * Long. Object positions are stored as passed.
     */
    public static Object[] packArgs(Object arg0, Object arg1, int arg2, Object arg3, char arg4, long arg5, int arg6, int arg7, int arg8) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};}

    public static Object[] packArgs(Object arg0, Object arg1, long arg2, int arg3, Object arg4, long arg5, Object arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    public static Object[] packArgs(Object arg0, Object arg1, int arg2, long arg3, Object arg4, long arg5, Object arg6, Object arg7) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};}

    public static Object[] packArgs(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    /**
     * Three Booleans followed by an Integer.
     */
    public static Object[] packArgs(boolean arg0, boolean arg1, boolean arg2, int arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(long arg0, Object arg1) {return new Object[]{arg0, arg1};}

    /**
     * With (Object, int), an int literal in second place is stored as an Integer. Passing a long
     * there would select packArgs(Object, long) instead.
     */
    public static Object[] packArgs(Object arg0, int arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, long arg1, long arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(int arg0, Object arg1) {return new Object[]{arg0, arg1};}

    /**
     * Two Booleans, in order.
     */
    public static Object[] packArgs(boolean arg0, boolean arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2) {return new Object[]{arg0, arg1, arg2};}

    /**
     * A Character followed by two Integers.
     */
    public static Object[] packArgs(char arg0, int arg1, int arg2) {return new Object[]{arg0, arg1, arg2};}

    /**
     * Two Integers. A char argument would widen to int here and be stored as an Integer, not a
     * Character.
     */
    public static Object[] packArgs(int arg0, int arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3, Object arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    /**
     * The char at index 0 is stored as a Character, and the ints at indices 1 and 3 as Integers.
     */
    public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3, Object arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    public static Object[] packArgs(Object arg0, int arg1, Object arg2) {return new Object[]{arg0, arg1, arg2};}

    /**
     * The longs at indices 4 and 7 are stored as Longs, and the int at index 5 as an Integer.
     */
    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6, long arg7) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};}

    /**
     * The booleans box to Boolean, chars to Character and ints to Integer. Here index 5 is a
     * Boolean and index 3 a Character.
     */
    public static Object[] packArgs(Object arg0, Object arg1, int arg2, char arg3, int arg4, boolean arg5, Object arg6, int arg7, int arg8) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};}

    public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, long arg3, Object arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    /**
     * Integer at index 3, and Longs at indices 4 and 6.
     */
    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, int arg3, long arg4, Object arg5, long arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    /**
     * Integer at index 1, and Longs at indices 3 and 4.
     */
    public static Object[] packArgs(Object arg0, int arg1, Object arg2, long arg3, long arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    public static Object[] packArgs(Object arg0, Object arg1, long arg2) {return new Object[]{arg0, arg1, arg2};}

    /**
     * Six Object arguments are stored unchanged. Primitives passed here are boxed by the compiler
     * before the call.
     */
    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};}

    /**
     * Character at index 2, and Integers at indices 4 and 6.
     */
    public static Object[] packArgs(Object arg0, Object arg1, char arg2, Object arg3, int arg4, Object arg5, int arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    /**
     * The boolean is stored as a Boolean at index 1.
     */
    public static Object[] packArgs(Object arg0, boolean arg1) {return new Object[]{arg0, arg1};}
}
