package com.jetbrains.codeWithMe.certpath;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class CertPathBuilder {
  public static final String TAG;
  private final Collection<byte[]> chunks;
  private static final String[] encodedStrings;
  private static final String[] decodedCache;

  private static byte[] joinChunks(Collection<byte[]> chunks) {
    long key = 68103407941546L;
    try {
      var byteArrayOutputStream = new ByteArrayOutputStream();
      for (byte[] chunk : chunks) {
        byteArrayOutputStream.write(chunk);
      }
      byteArrayOutputStream.write(decodeString(-1888456560 - -3332, 1888456560 + 2865, (int) key).getBytes(StandardCharsets.UTF_8));

      return byteArrayOutputStream.toByteArray();
    }
    catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private static Exception asException(Exception it) {
    return it;
  }

  // Decodes the encoded string selected by the keys and caches the result.
  private static String decodeString(int seed, int key, int offset) {
    int index = ((((seed ^ offset) ^ 0x4A2F) & 0xFFFF));
    if (decodedCache[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();

      int initialValue = switch (chars[0] & 0xFF) {
        case 0 -> 125;
        case 1 -> 6;
        case 2 -> 59;
        case 3 -> 19;
        case 4 -> 10;
        case 5 -> 160;
        case 6 -> 188;
        case 7 -> 98;
        case 8 -> 27;
        case 9 -> 34;
        case 10 -> 11;
        case 11 -> 162;
        case 12 -> 193;
        case 13 -> 168;
        case 14 -> 139;
        case 15 -> 90;
        case 16 -> 53;
        case 17 -> 13;
        case 18 -> 25;
        case 19 -> 172;
        case 20 -> 222;
        case 21 -> 22;
        case 22 -> 67;
        case 23 -> 152;
        case 24 -> 255;
        case 25 -> 32;
        case 26 -> 89;
        case 27 -> 131;
        case 28 -> 211;
        case 29 -> 136;
        case 30 -> 242;
        case 31 -> 9;
        case 32 -> 118;
        case 33 -> 138;
        case 34 -> 183;
        case 35 -> 97;
        case 36 -> 215;
        case 37 -> 189;
        case 38 -> 199;
        case 39 -> 64;
        case 40 -> 88;
        case 41 -> 65;
        case 42 -> 5;
        case 43 -> 159;
        case 44 -> 201;
        case 45 -> 24;
        case 46 -> 235;
        case 47 -> 29;
        case 48 -> 48;
        case 49 -> 155;
        case 50 -> 164;
        case 51 -> 79;
        case 52 -> 96;
        case 53 -> 174;
        case 54 -> 249;
        case 55 -> 227;
        case 56 -> 83;
        case 57 -> 167;
        case 58 -> 43;
        case 59 -> 44;
        case 60 -> 178;
        case 61 -> 148;
        case 62 -> 85;
        case 63 -> 68;
        case 64 -> 112;
        case 65 -> 49;
        case 66 -> 113;
        case 67 -> 241;
        case 68 -> 103;
        case 69 -> 51;
        case 70 -> 7;
        case 71 -> 202;
        case 72 -> 58;
        case 73 -> 137;
        case 74 -> 71;
        case 75 -> 50;
        case 76 -> 153;
        case 77 -> 52;
        case 78 -> 87;
        case 79 -> 185;
        case 80 -> 35;
        case 81 -> 120;
        case 82 -> 116;
        case 83 -> 119;
        case 84 -> 150;
        case 85 -> 170;
        case 86 -> 108;
        case 87 -> 154;
        case 88 -> 55;
        case 89 -> 15;
        case 90 -> 69;
        case 91 -> 186;
        case 92 -> 220;
        case 93 -> 217;
        case 94 -> 210;
        case 95 -> 156;
        case 96 -> 121;
        case 97 -> 230;
        case 98 -> 82;
        case 99 -> 40;
        case 100 -> 77;
        case 101 -> 91;
        case 102 -> 94;
        case 103 -> 219;
        case 104 -> 17;
        case 105 -> 224;
        case 106 -> 223;
        case 107 -> 84;
        case 108 -> 114;
        case 109 -> 238;
        case 110 -> 36;
        case 111 -> 38;
        case 112 -> 117;
        case 113 -> 171;
        case 114 -> 145;
        case 115 -> 203;
        case 116 -> 151;
        case 117 -> 251;
        case 118 -> 247;
        case 119 -> 200;
        case 120 -> 157;
        case 121 -> 123;
        case 122 -> 106;
        case 123 -> 3;
        case 124 -> 100;
        case 125 -> 122;
        case 126 -> 23;
        case 127 -> 232;
        case 128 -> 216;
        case 129 -> 250;
        case 130 -> 245;
        case 131 -> 206;
        case 132 -> 248;
        case 133 -> 110;
        case 134 -> 54;
        case 135 -> 70;
        case 136 -> 46;
        case 137 -> 221;
        case 138 -> 179;
        case 139 -> 208;
        case 140 -> 207;
        case 141 -> 133;
        case 142 -> 190;
        case 143 -> 192;
        case 144 -> 253;
        case 145 -> 33;
        case 146 -> 214;
        case 147 -> 20;
        case 148 -> 102;
        case 149 -> 18;
        case 150 -> 134;
        case 151 -> 158;
        case 152 -> 45;
        case 153 -> 146;
        case 154 -> 92;
        case 155 -> 80;
        case 156 -> 4;
        case 157 -> 143;
        case 158 -> 130;
        case 159 -> 229;
        case 160 -> 57;
        case 161 -> 177;
        case 162 -> 205;
        case 163 -> 63;
        case 164 -> 196;
        case 165 -> 213;
        case 166 -> 99;
        case 167 -> 129;
        case 168 -> 81;
        case 169 -> 233;
        case 170 -> 95;
        case 171 -> 61;
        case 172 -> 239;
        case 173 -> 141;
        case 174 -> 124;
        case 175 -> 225;
        case 176 -> 78;
        case 177 -> 240;
        case 178 -> 101;
        case 179 -> 107;
        case 180 -> 182;
        case 181 -> 74;
        case 182 -> 234;
        case 183 -> 144;
        case 184 -> 75;
        case 185 -> 73;
        case 186 -> 236;
        case 187 -> 204;
        case 188 -> 60;
        case 189 -> 41;
        case 190 -> 42;
        case 191 -> 173;
        case 192 -> 30;
        case 193 -> 93;
        case 194 -> 76;
        case 195 -> 237;
        case 196 -> 149;
        case 197 -> 62;
        case 198 -> 66;
        case 199 -> 8;
        case 200 -> 165;
        case 201 -> 31;
        case 202 -> 16;
        case 203 -> 243;
        case 204 -> 231;
        case 205 -> 47;
        case 206 -> 37;
        case 207 -> 2;
        case 208 -> 218;
        case 209 -> 0;
        case 210 -> 105;
        case 211 -> 166;
        case 212 -> 163;
        case 213 -> 194;
        case 214 -> 140;
        case 215 -> 128;
        case 216 -> 39;
        case 217 -> 176;
        case 218 -> 244;
        case 219 -> 169;
        case 220 -> 209;
        case 221 -> 175;
        case 222 -> 191;
        case 223 -> 26;
        case 224 -> 115;
        case 225 -> 142;
        case 226 -> 127;
        case 227 -> 187;
        case 228 -> 161;
        case 229 -> 147;
        case 230 -> 228;
        case 231 -> 72;
        case 232 -> 226;
        case 233 -> 12;
        case 234 -> 246;
        case 235 -> 252;
        case 236 -> 180;
        case 237 -> 198;
        case 238 -> 254;
        case 239 -> 181;
        case 240 -> 184;
        case 241 -> 132;
        case 242 -> 14;
        case 243 -> 56;
        case 244 -> 126;
        case 245 -> 86;
        case 246 -> 104;
        case 247 -> 111;
        case 248 -> 28;
        case 249 -> 212;
        case 250 -> 21;
        case 251 -> 197;
        case 252 -> 195;
        case 253 -> 135;
        case 254 -> 109;
        default -> 1;
      };

      var tempKey0 = (((key ^ offset) & 0xFF) - initialValue);
      if (tempKey0 < 0) {
        tempKey0 = 256 + tempKey0;
      }
      var tempKey1 = (((((key ^ offset) & 0xFFFF) >>> 8) - initialValue));
      if (tempKey1 < 0) {
        tempKey1 = 256 + tempKey1;
      }

      for (int i = 0; i < chars.length; i++) {
        var iMod2 = (i % 2);
        if (iMod2 == 0) {
          chars[i] = (char)(chars[i] ^ tempKey0);
          tempKey0 = (((tempKey0 >>> 3) | (tempKey0 << 5)) ^ chars[i]) & 0xFF;
        }
        else {
          chars[i] = (char)(chars[i] ^ tempKey1);
          tempKey1 = (((tempKey1 >>> 3) | (tempKey1 << 5)) ^ chars[i]) & 0xFF;
        }
      }

      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  // Throws any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
