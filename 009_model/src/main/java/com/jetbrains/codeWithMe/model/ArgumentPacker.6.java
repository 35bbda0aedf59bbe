package com.jetbrains.codeWithMe.model;

// packArgs overloads bundle their arguments into Object arrays; decodeString recovers entries
// from the encoded string table and caches them.
public class ArgumentPacker {
    private static final Object[] entries;
    private static final String[] classNames;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public static Object[] packArgs(long value0, Object value1, Object value2, Object value3, Object value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, long value3, Object value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, Object value2, Object value3, Object value4, int value5, int value6, boolean value7) {
        Object[] packed = new Object[8];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, Object value2, Object value3, Object value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, int value2, long value3, int value4, boolean value5, Object value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, Object value3, int value4, boolean value5, Object value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, char value3, Object value4, int value5, Object value6, int value7) {
        Object[] packed = new Object[8];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        return packed;
    }

    public static Object[] packArgs(Object value0, char value1, long value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, Object value3, long value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, char value3, int value4, int value5, Object value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, boolean value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, int value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(boolean value0, char value1, int value2, int value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, Object value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, Object value2, int value3, int value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(long value0, char value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, int value2, int value3, int value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, Object value2, int value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, byte value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, byte value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, long value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, Object value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(int value0, char value1, int value2, int value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1, Object value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, long value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, Object value2, int value3, int value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, long value1, Object value2, boolean value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, long value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, int value2, int value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, char value3, int value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(boolean value0, long value1, boolean value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1, Object value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, int value2, Object value3, long value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2, Object value3, int value4, char value5, Object value6, int value7, int value8) {
        Object[] packed = new Object[9];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        packed[8] = value8;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, Object value2, Object value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, int value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, Object value2, long value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, long value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1, Object value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, int value3, int value4, Object value5, int value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2, long value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, int value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, char value1, int value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(long value0, boolean value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(boolean value0, int value1, long value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, Object value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, int value2, int value3, byte value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(boolean value0, int value1, Object value2, long value3, int value4, int value5, byte value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, boolean value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, long value1, int value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, byte value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, Object value2, int value3, int value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, int value2, long value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, long value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, Object value3, char value4, int value5, int value6, int value7) {
        Object[] packed = new Object[8];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, char value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    private static String decodeString(int key, int seed) {
        int mixed = key ^ 0x76FD;
        int index = mixed & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int tableValue;
            // The first character picks the starting offset from a fixed substitution table.
            switch (chars[0] & 255) {
                case 0:
                    tableValue = 72;
                    break;
                case 1:
                    tableValue = 173;
                    break;
                case 2:
                    tableValue = 210;
                    break;
                case 3:
                    tableValue = 18;
                    break;
                case 4:
                    tableValue = 131;
                    break;
                case 5:
                    tableValue = 64;
                    break;
                case 6:
                    tableValue = 229;
                    break;
                case 7:
                    tableValue = 40;
                    break;
                case 8:
                    tableValue = 200;
                    break;
                case 9:
                    tableValue = 197;
                    break;
                case 10:
                    tableValue = 113;
                    break;
                case 11:
                    tableValue = 213;
                    break;
                case 12:
                    tableValue = 164;
                    break;
                case 13:
                    tableValue = 167;
                    break;
                case 14:
                    tableValue = 83;
                    break;
                case 15:
                    tableValue = 24;
                    break;
                case 16:
                    tableValue = 185;
                    break;
                case 17:
                    tableValue = 212;
                    break;
                case 18:
                    tableValue = 94;
                    break;
                case 19:
                    tableValue = 74;
                    break;
                case 20:
                    tableValue = 111;
                    break;
                case 21:
                    tableValue = 129;
                    break;
                case 22:
                    tableValue = 36;
                    break;
                case 23:
                    tableValue = 194;
                    break;
                case 24:
                    tableValue = 162;
                    break;
                case 25:
                    tableValue = 201;
                    break;
                case 26:
                    tableValue = 146;
                    break;
                case 27:
                    tableValue = 46;
                    break;
                case 28:
                    tableValue = 22;
                    break;
                case 29:
                    tableValue = 204;
                    break;
                case 30:
                    tableValue = 136;
                    break;
                case 31:
                    tableValue = 116;
                    break;
                case 32:
                    tableValue = 61;
                    break;
                case 33:
                    tableValue = 103;
                    break;
                case 34:
                    tableValue = 202;
                    break;
                case 35:
                    tableValue = 230;
                    break;
                case 36:
                    tableValue = 188;
                    break;
                case 37:
                    tableValue = 121;
                    break;
                case 38:
                    tableValue = 126;
                    break;
                case 39:
                    tableValue = 115;
                    break;
                case 40:
                    tableValue = 247;
                    break;
                case 41:
                    tableValue = 96;
                    break;
                case 42:
                    tableValue = 26;
                    break;
                case 43:
                    tableValue = 87;
                    break;
                case 44:
                    tableValue = 189;
                    break;
                case 45:
                    tableValue = 245;
                    break;
                case 46:
                    tableValue = 236;
                    break;
                case 47:
                    tableValue = 140;
                    break;
                case 48:
                    tableValue = 157;
                    break;
                case 49:
                    tableValue = 70;
                    break;
                case 50:
                    tableValue = 241;
                    break;
                case 51:
                    tableValue = 215;
                    break;
                case 52:
                    tableValue = 178;
                    break;
                case 53:
                    tableValue = 191;
                    break;
                case 54:
                    tableValue = 104;
                    break;
                case 55:
                    tableValue = 149;
                    break;
                case 56:
                    tableValue = 118;
                    break;
                case 57:
                    tableValue = 211;
                    break;
                case 58:
                    tableValue = 1;
                    break;
                case 59:
                    tableValue = 177;
                    break;
                case 60:
                    tableValue = 55;
                    break;
                case 61:
                    tableValue = 222;
                    break;
                case 62:
                    tableValue = 88;
                    break;
                case 63:
                    tableValue = 196;
                    break;
                case 64:
                    tableValue = 175;
                    break;
                case 65:
                    tableValue = 0;
                    break;
                case 66:
                    tableValue = 127;
                    break;
                case 67:
                    tableValue = 155;
                    break;
                case 68:
                    tableValue = 128;
                    break;
                case 69:
                    tableValue = 240;
                    break;
                case 70:
                    tableValue = 25;
                    break;
                case 71:
                    tableValue = 97;
                    break;
                case 72:
                    tableValue = 179;
                    break;
                case 73:
                    tableValue = 221;
                    break;
                case 74:
                    tableValue = 5;
                    break;
                case 75:
                    tableValue = 52;
                    break;
                case 76:
                    tableValue = 54;
                    break;
                case 77:
                    tableValue = 138;
                    break;
                case 78:
                    tableValue = 217;
                    break;
                case 79:
                    tableValue = 105;
                    break;
                case 80:
                    tableValue = 13;
                    break;
                case 81:
                    tableValue = 171;
                    break;
                case 82:
                    tableValue = 244;
                    break;
                case 83:
                    tableValue = 238;
                    break;
                case 84:
                    tableValue = 110;
                    break;
                case 85:
                    tableValue = 39;
                    break;
                case 86:
                    tableValue = 59;
                    break;
                case 87:
                    tableValue = 114;
                    break;
                case 88:
                    tableValue = 66;
                    break;
                case 89:
                    tableValue = 19;
                    break;
                case 90:
                    tableValue = 108;
                    break;
                case 91:
                    tableValue = 170;
                    break;
                case 92:
                    tableValue = 144;
                    break;
                case 93:
                    tableValue = 21;
                    break;
                case 94:
                    tableValue = 41;
                    break;
                case 95:
                    tableValue = 163;
                    break;
                case 96:
                    tableValue = 32;
                    break;
                case 97:
                    tableValue = 182;
                    break;
                case 98:
                    tableValue = 81;
                    break;
                case 99:
                    tableValue = 243;
                    break;
                case 100:
                    tableValue = 231;
                    break;
                case 101:
                    tableValue = 101;
                    break;
                case 102:
                    tableValue = 58;
                    break;
                case 103:
                    tableValue = 198;
                    break;
                case 104:
                    tableValue = 125;
                    break;
                case 105:
                    tableValue = 16;
                    break;
                case 106:
                    tableValue = 193;
                    break;
                case 107:
                    tableValue = 71;
                    break;
                case 108:
                    tableValue = 250;
                    break;
                case 109:
                    tableValue = 35;
                    break;
                case 110:
                    tableValue = 77;
                    break;
                case 111:
                    tableValue = 205;
                    break;
                case 112:
                    tableValue = 234;
                    break;
                case 113:
                    tableValue = 152;
                    break;
                case 114:
                    tableValue = 7;
                    break;
                case 115:
                    tableValue = 190;
                    break;
                case 116:
                    tableValue = 53;
                    break;
                case 117:
                    tableValue = 184;
                    break;
                case 118:
                    tableValue = 226;
                    break;
                case 119:
                    tableValue = 86;
                    break;
                case 120:
                    tableValue = 9;
                    break;
                case 121:
                    tableValue = 251;
                    break;
                case 122:
                    tableValue = 82;
                    break;
                case 123:
                    tableValue = 95;
                    break;
                case 124:
                    tableValue = 3;
                    break;
                case 125:
                    tableValue = 20;
                    break;
                case 126:
                    tableValue = 233;
                    break;
                case 127:
                    tableValue = 93;
                    break;
                case 128:
                    tableValue = 186;
                    break;
                case 129:
                    tableValue = 47;
                    break;
                case 130:
                    tableValue = 242;
                    break;
                case 131:
                    tableValue = 33;
                    break;
                case 132:
                    tableValue = 239;
                    break;
                case 133:
                    tableValue = 48;
                    break;
                case 134:
                    tableValue = 151;
                    break;
                case 135:
                    tableValue = 187;
                    break;
                case 136:
                    tableValue = 34;
                    break;
                case 137:
                    tableValue = 150;
                    break;
                case 138:
                    tableValue = 237;
                    break;
                case 139:
                    tableValue = 172;
                    break;
                case 140:
                    tableValue = 42;
                    break;
                case 141:
                    tableValue = 68;
                    break;
                case 142:
                    tableValue = 10;
                    break;
                case 143:
                    tableValue = 141;
                    break;
                case 144:
                    tableValue = 176;
                    break;
                case 145:
                    tableValue = 50;
                    break;
                case 146:
                    tableValue = 78;
                    break;
                case 147:
                    tableValue = 139;
                    break;
                case 148:
                    tableValue = 183;
                    break;
                case 149:
                    tableValue = 107;
                    break;
                case 150:
                    tableValue = 17;
                    break;
                case 151:
                    tableValue = 100;
                    break;
                case 152:
                    tableValue = 123;
                    break;
                case 153:
                    tableValue = 38;
                    break;
                case 154:
                    tableValue = 91;
                    break;
                case 155:
                    tableValue = 12;
                    break;
                case 156:
                    tableValue = 249;
                    break;
                case 157:
                    tableValue = 92;
                    break;
                case 158:
                    tableValue = 60;
                    break;
                case 159:
                    tableValue = 253;
                    break;
                case 160:
                    tableValue = 159;
                    break;
                case 161:
                    tableValue = 84;
                    break;
                case 162:
                    tableValue = 56;
                    break;
                case 163:
                    tableValue = 137;
                    break;
                case 164:
                    tableValue = 43;
                    break;
                case 165:
                    tableValue = 65;
                    break;
                case 166:
                    tableValue = 223;
                    break;
                case 167:
                    tableValue = 153;
                    break;
                case 168:
                    tableValue = 130;
                    break;
                case 169:
                    tableValue = 90;
                    break;
                case 170:
                    tableValue = 49;
                    break;
                case 171:
                    tableValue = 4;
                    break;
                case 172:
                    tableValue = 11;
                    break;
                case 173:
                    tableValue = 160;
                    break;
                case 174:
                    tableValue = 174;
                    break;
                case 175:
                    tableValue = 228;
                    break;
                case 176:
                    tableValue = 8;
                    break;
                case 177:
                    tableValue = 218;
                    break;
                case 178:
                    tableValue = 209;
                    break;
                case 179:
                    tableValue = 89;
                    break;
                case 180:
                    tableValue = 208;
                    break;
                case 181:
                    tableValue = 28;
                    break;
                case 182:
                    tableValue = 102;
                    break;
                case 183:
                    tableValue = 27;
                    break;
                case 184:
                    tableValue = 145;
                    break;
                case 185:
                    tableValue = 73;
                    break;
                case 186:
                    tableValue = 57;
                    break;
                case 187:
                    tableValue = 181;
                    break;
                case 188:
                    tableValue = 142;
                    break;
                case 189:
                    tableValue = 134;
                    break;
                case 190:
                    tableValue = 62;
                    break;
                case 191:
                    tableValue = 122;
                    break;
                case 192:
                    tableValue = 254;
                    break;
                case 193:
                    tableValue = 147;
                    break;
                case 194:
                    tableValue = 206;
                    break;
                case 195:
                    tableValue = 112;
                    break;
                case 196:
                    tableValue = 195;
                    break;
                case 197:
                    tableValue = 135;
                    break;
                case 198:
                    tableValue = 224;
                    break;
                case 199:
                    tableValue = 30;
                    break;
                case 200:
                    tableValue = 124;
                    break;
                case 201:
                    tableValue = 106;
                    break;
                case 202:
                    tableValue = 120;
                    break;
                case 203:
                    tableValue = 23;
                    break;
                case 204:
                    tableValue = 67;
                    break;
                case 205:
                    tableValue = 109;
                    break;
                case 206:
                    tableValue = 214;
                    break;
                case 207:
                    tableValue = 219;
                    break;
                case 208:
                    tableValue = 203;
                    break;
                case 209:
                    tableValue = 248;
                    break;
                case 210:
                    tableValue = 192;
                    break;
                case 211:
                    tableValue = 207;
                    break;
                case 212:
                    tableValue = 246;
                    break;
                case 213:
                    tableValue = 29;
                    break;
                case 214:
                    tableValue = 99;
                    break;
                case 215:
                    tableValue = 80;
                    break;
                case 216:
                    tableValue = 227;
                    break;
                case 217:
                    tableValue = 255;
                    break;
                case 218:
                    tableValue = 220;
                    break;
                case 219:
                    tableValue = 225;
                    break;
                case 220:
                    tableValue = 119;
                    break;
                case 221:
                    tableValue = 132;
                    break;
                case 222:
                    tableValue = 158;
                    break;
                case 223:
                    tableValue = 154;
                    break;
                case 224:
                    tableValue = 148;
                    break;
                case 225:
                    tableValue = 85;
                    break;
                case 226:
                    tableValue = 45;
                    break;
                case 227:
                    tableValue = 44;
                    break;
                case 228:
                    tableValue = 156;
                    break;
                case 229:
                    tableValue = 252;
                    break;
                case 230:
                    tableValue = 168;
                    break;
                case 231:
                    tableValue = 235;
                    break;
                case 232:
                    tableValue = 98;
                    break;
                case 233:
                    tableValue = 2;
                    break;
                case 234:
                    tableValue = 117;
                    break;
                case 235:
                    tableValue = 15;
                    break;
                case 236:
                    tableValue = 232;
                    break;
                case 237:
                    tableValue = 199;
                    break;
                case 238:
                    tableValue = 165;
                    break;
                case 239:
                    tableValue = 166;
                    break;
                case 240:
                    tableValue = 133;
                    break;
                case 241:
                    tableValue = 69;
                    break;
                case 242:
                    tableValue = 63;
                    break;
                case 243:
                    tableValue = 161;
                    break;
                case 244:
                    tableValue = 31;
                    break;
                case 245:
                    tableValue = 6;
                    break;
                case 246:
                    tableValue = 169;
                    break;
                case 247:
                    tableValue = 143;
                    break;
                case 248:
                    tableValue = 14;
                    break;
                case 249:
                    tableValue = 51;
                    break;
                case 250:
                    tableValue = 75;
                    break;
                case 251:
                    tableValue = 180;
                    break;
                case 252:
                    tableValue = 37;
                    break;
                case 253:
                    tableValue = 216;
                    break;
                case 254:
                    tableValue = 76;
                    break;
                default:
                    tableValue = 79;
            }

            int offset = tableValue;
            int evenKey = (seed & 255) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = (seed & '\uffff') >>> 8;
            oddKey -= offset;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate rolling keys, each advanced by the decoded character.
            for (int i = 0; i < chars.length; ++i) {
                int ch;
                if (i % 2 == 0) {
                    ch = chars[i];
                    ch ^= evenKey;
                    chars[i] = (char) ch;
                    ch = chars[i];
                    ch ^= evenKey >>> 3 | evenKey << 5;
                    evenKey = ch & 255;
                } else {
                    ch = chars[i];
                    ch ^= oddKey;
                    chars[i] = (char) ch;
                    ch = chars[i];
                    ch ^= oddKey >>> 3 | oddKey << 5;
                    oddKey = ch & 255;
                }
            }

            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }
}
