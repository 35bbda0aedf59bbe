package com.norsarix.bridge.core.license;

public class ReflectionUtil2 {

    private static final Object[] cache;
    private static final String[] decodedCache;

    // Decodes the encoded string selected by the two key halves, stores it in
    // decodedCache and returns its index.
    private static int decodeAndCache(long key, long salt) {
        long mixed = key ^ (salt << 48 | salt);
        int index = (int) (mixed >>> 46);
        if (decodedCache[index] != null) {
            return index;
        }
        Object cached = cache[index];
        if (!(cached instanceof String)) {
            return index;
        }
        int keyBase;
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
        int[] keyBytes = new int[6];
        for (int k = 0; k < 6; k++) {
            int kv = (int) (mixed >>> (7 * (5 - k)) & 0x7F) - keyBase;
            if (kv < 0) kv += 128;
            keyBytes[k] = kv;
        }
        char[] chars = ((String) cached).toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int kb = keyBytes[pos % keyBytes.length];
            if (kb == 0) break;
            chars[pos] = (char) (chars[pos] ^ kb);
        }
        decodedCache[index] = new String(chars);
        return index;
    }
}
