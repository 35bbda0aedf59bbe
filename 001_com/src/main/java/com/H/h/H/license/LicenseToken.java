package com.H.h.H.license;

import com.norsarix.bridge.license.ReflectionUtil2;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.app.common.model.BaseRecord;
import com.norsarix.bridge.LicenseException;
import org.jetbrains.annotations.NotNull;

public final class LicenseToken extends BaseRecord implements CompositeRecord {
   @NotNull
   private final String licenseKey;
   @NotNull
   private final String product;
   @NotNull
   private final Date endDate;
   @NotNull
   private final Date startDate;
   private final LicenseChecker checker;
   private static final String[] stringTable;
   private static final String[] stringCache;

   // Unpacks the encrypted string table from its two packed parts
   static {
      String[] table = new String[14];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0006';
      int position = -1;
      int salt = 101;
      boolean lastPart = false;
      if (packedLength > 0) // the encoded table was emptied from the sources
      while (true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 19;
                  break;
               case 1:
                  mask = 56;
                  break;
               case 2:
                  mask = 24;
                  break;
               case 3:
                  mask = 65;
                  break;
               case 4:
                  mask = 109;
                  break;
               case 5:
                  mask = 92;
                  break;
               default:
                  mask = 116;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (salt ^ mask));
            index++;
         } while (index < chars.length);
         table[count++] = new String(chars).intern();
         position += segmentLength;
         if (position < packedLength) {
            segmentLength = packed.charAt(position);
         } else if (!lastPart) {
            packed = "";
            packedLength = "".length();
            segmentLength = '\u0015';
            position = -1;
            salt = 21;
            lastPart = true;
         } else {
            break;
         }
      }
      stringTable = table;
      stringCache = new String[14];
   }

   public LicenseToken(@NotNull String licenseKey, @NotNull String product, @NotNull Date startDate, Date endDate) throws LicenseException {
      super();
      long key = 8455371965380L;
      long mixedKey = key ^ 0x750ef990b17aL;
      int keyHigh = (int) (mixedKey >>> 48);
      int keyMiddle = (int) (mixedKey << 16 >>> 32);
      int keyLow = (int) (mixedKey << 48 >>> 48);
      boolean skipChecks = BuildConfig.skipChecks();
      try {
         this.licenseKey = licenseKey;
         this.product = product;
         this.startDate = startDate;
         this.endDate = endDate;
         Random random = new Random(System.nanoTime());
         Object[] noArgs = ReflectionUtil2.noArgs();
         Method nextBoolean = ReflectionUtil2.lookup(4877569358352002844L, key);
         boolean randomCheck;
         try {
            randomCheck = (Boolean) nextBoolean.invoke(random, noArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // One of the two proxy checks runs, picked at random
         boolean rejected = randomCheck;
         if (!skipChecks && randomCheck) {
            Object[] proxyArgs = ReflectionUtil2.args(null, new Class[]{Function.class}, ProxyHandler.INSTANCE);
            Method newProxy = ReflectionUtil2.lookup(4871584947092394117L, key);
            Object proxy;
            try {
               proxy = newProxy.invoke(null, proxyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Function function = Function.class.cast(proxy);
            Object[] applyArgs = ReflectionUtil2.args(licenseKey);
            Method apply = ReflectionUtil2.lookup(4866058858095716255L, key);
            Object mapped;
            try {
               mapped = apply.invoke(function, applyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            rejected = Boolean.TRUE.equals(new LicenseChecker(mapped).validate(new Visitor()));
         }

         if (rejected) {
            throw new LicenseException("");
         }

         LicenseChecker checker = new LicenseChecker(licenseKey);
         Object payload = checker.validate(new Visitor());
         if (!skipChecks) {
            if (payload != Boolean.TRUE) {
               throw new LicenseException("");
            }

            payload = checker.validate(new ToStringVisitor());
         }

         char licenseType = TimestampParser.charAt12(TimestampParser.validate(String.valueOf(payload)));
         int state = "".charAt(0);
         if (!skipChecks) {
            if (state != licenseType) {
               if ("".charAt(0) != licenseType) {
                  throw new LicenseException("");
               }

               if (!Boolean.TRUE.equals(checker.validate(new EmptyQuery()))) {
                  throw new LicenseException("");
               }

               String data = String.valueOf(checker.validate(new DataVisitor()));
               if (!data.startsWith(decodeString(1418635756, -1418650928, (int) key))) {
                  throw new LicenseException("");
               }

               // The signature ends at the next ':' after the prefix
               int end = data.indexOf(58, decodeString(1418635757, 1418644070, (int) key).length());
               if (end <= decodeString(1418635757, 1418644070, (int) key).length()) {
                  throw new LicenseException("");
               }

               Object[] decoderArgs = ReflectionUtil2.noArgs();
               Method getDecoder = ReflectionUtil2.lookup(4877631459320706188L, key);
               Object decoder;
               try {
                  decoder = getDecoder.invoke(null, decoderArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] decodeArgs = ReflectionUtil2.args(data.substring(decodeString(1418635757, 1418644070, (int) key).length(), end)
                       .getBytes(StandardCharsets.UTF_8));
               Method decode = ReflectionUtil2.lookup(4899310080692292015L, key);
               byte[] signatureContent;
               try {
                  signatureContent = (byte[]) decode.invoke(decoder, decodeArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] verifyArgs = ReflectionUtil2.args((char) keyHigh, keyMiddle, new KeyStream(this, signatureContent), keyLow,
                       Defaults.verificationKey().getBytes(StandardCharsets.UTF_8));
               Method verify = ReflectionUtil2.lookup(4877685615225824911L, key);
               boolean verified;
               try {
                  verified = (Boolean) verify.invoke(null, verifyArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (!verified) {
                  throw new LicenseException("");
               }
            }

            state = randomCheck ? 1 : 0;
         }

         if (skipChecks) {
            if (state != 0) {
               throw new LicenseException("");
            }
         } else if (state == 0) {
            Object[] proxyArgs = ReflectionUtil2.args(null, new Class[]{Function.class}, ProxyHandler.INSTANCE);
            Method newProxy = ReflectionUtil2.lookup(4871584947092394117L, key);
            Object proxy;
            try {
               proxy = newProxy.invoke(null, proxyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Function function = Function.class.cast(proxy);
            Object[] applyArgs = ReflectionUtil2.args(licenseKey);
            Method apply = ReflectionUtil2.lookup(4866058858095716255L, key);
            Object mapped;
            try {
               mapped = apply.invoke(function, applyArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (Boolean.TRUE.equals(new LicenseChecker(mapped).validate(new Visitor()))) {
               throw new LicenseException("");
            }
         }

         this.checker = checker;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   @NotNull
   public String getLicenseKey() {
      return this.licenseKey;
   }

   @Override
   @NotNull
   public LicenseChecker getPayload() {
      return this.checker;
   }

   @Override
   @NotNull
   public String getProduct() {
      return this.product;
   }

   @Override
   @NotNull
   public Date getStartDate() {
      return this.startDate;
   }

   @Override
   public boolean isValid() {
      return this.validate(true);
   }

   @Override
   public boolean validate(boolean strict) {
      boolean skipChecks = BuildConfig.skipChecks();
      boolean result = Boolean.TRUE.equals(this.checker.validate(new ValidityCheck(this.getProduct(), this.startDate, this.endDate, strict)));
      if (!skipChecks) {
         result = !result;
      }

      return result;
   }

   @Override
   public Date getExpiryDate() {
      return (Date)this.checker.validate(new DateVisitor(this.getProduct()));
   }

   @Override
   public String describe() {
      return this.summary();
   }

   private char readFlagChar() {
      return TimestampParser.charAt10(TimestampParser.validate(String.valueOf(this.getPayload().validate(new ToStringVisitor()))));
   }

   @Override
   public boolean isStrictMode() {
      boolean checksEnabled = BuildConfig.checksEnabled();
      char flag = this.readFlagChar();
      if (checksEnabled) {
         flag = (char)(flag == 'E' ? 1 : 0);
      }

      return (flag & 1) != 0;
   }

   @Override
   public boolean isOffline() {
      boolean skipChecks = BuildConfig.skipChecks();
      char flag = this.readFlagChar();
      if (!skipChecks) {
         flag = (char)(flag == 'F' ? 1 : 0);
      }

      return (flag & 1) != 0;
   }

   @Override
   public boolean isVerified() {
      return Boolean.TRUE.equals(this.checker.validate(new ActiveVisitor()));
   }

   @Override
   public boolean isPremium() {
      boolean skipChecks = BuildConfig.skipChecks();
      char flag = this.readFlagChar();
      if (!skipChecks) {
         flag = (char)(flag == 'P' ? 1 : 0);
      }

      return (flag & 1) != 0;
   }

   @Override
   public boolean isLocked() {
      boolean checksEnabled = BuildConfig.checksEnabled();
      char flag = this.readFlagChar();
      if (checksEnabled) {
         flag = (char)(flag == 'L' ? 1 : 0);
      }

      return (flag & 1) != 0;
   }

   @Override
   public boolean isOpenSource() {
      boolean checksEnabled = BuildConfig.checksEnabled();
      char flag = this.readFlagChar();
      if (checksEnabled) {
         flag = (char)(flag == 'O' ? 1 : 0);
      }

      return (flag & 1) != 0;
   }

   @Override
   public int getFormat() {
      return 0;
   }

   @Override
   public Date getIssueDate() {
      boolean checksEnabled = BuildConfig.checksEnabled();
      Date issueDate = TimestampParser.parseDate(String.valueOf(this.checker.validate(new ToStringVisitor())));
      if (checksEnabled) {
         issueDate = issueDate == null ? new Date() : issueDate;
      }

      return issueDate;
   }

   // Decrypts an entry of the string table once and caches it
   private static String decodeString(int id, int seed, int salt) {
      int slot = (id ^ salt ^ 0xffffea28) & 0xffff;
      if (stringCache[slot] == null) {
         char[] chars = stringTable[slot].toCharArray();
         int modifier = 63;
         switch(chars[0] & 255) {
         case 0:
            modifier = 37;
            break;
         case 1:
            modifier = 2;
            break;
         case 2:
            modifier = 252;
            break;
         case 3:
            modifier = 5;
            break;
         case 4:
            modifier = 166;
            break;
         case 5:
            modifier = 149;
            break;
         case 6:
            modifier = 64;
            break;
         case 7:
            modifier = 225;
            break;
         case 8:
            modifier = 82;
            break;
         case 9:
            modifier = 81;
            break;
         case 10:
            modifier = 34;
            break;
         case 11:
            modifier = 97;
            break;
         case 12:
            modifier = 160;
            break;
         case 13:
            modifier = 88;
            break;
         case 14:
            modifier = 58;
            break;
         case 15:
            modifier = 32;
            break;
         case 16:
            modifier = 154;
            break;
         case 17:
            modifier = 138;
            break;
         case 18:
            modifier = 221;
            break;
         case 19:
            modifier = 114;
            break;
         case 20:
            modifier = 35;
            break;
         case 21:
            modifier = 83;
            break;
         case 22:
            modifier = 178;
            break;
         case 23:
            modifier = 239;
            break;
         case 24:
            modifier = 238;
            break;
         case 25:
            modifier = 181;
            break;
         case 26:
            modifier = 132;
            break;
         case 27:
            modifier = 242;
            break;
         case 28:
            modifier = 9;
            break;
         case 29:
            modifier = 50;
            break;
         case 30:
            modifier = 95;
            break;
         case 31:
            modifier = 80;
            break;
         case 32:
            modifier = 169;
            break;
         case 33:
            modifier = 180;
            break;
         case 34:
            modifier = 67;
            break;
         case 35:
            modifier = 218;
            break;
         case 36:
            modifier = 174;
            break;
         case 37:
            modifier = 121;
            break;
         case 38:
            modifier = 231;
            break;
         case 39:
            modifier = 177;
            break;
         case 40:
            modifier = 26;
            break;
         case 41:
            modifier = 227;
            break;
         case 42:
            modifier = 141;
            break;
         case 43:
            modifier = 173;
            break;
         case 44:
            modifier = 229;
            break;
         case 45:
            modifier = 107;
            break;
         case 46:
            modifier = 14;
            break;
         case 47:
            modifier = 207;
            break;
         case 48:
            modifier = 189;
            break;
         case 49:
            modifier = 76;
            break;
         case 50:
            modifier = 25;
            break;
         case 51:
            modifier = 159;
            break;
         case 52:
            modifier = 194;
            break;
         case 53:
            modifier = 122;
            break;
         case 54:
            modifier = 235;
            break;
         case 55:
            modifier = 3;
            break;
         case 56:
            modifier = 236;
            break;
         case 57:
            modifier = 206;
            break;
         case 58:
            modifier = 139;
            break;
         case 59:
            modifier = 70;
            break;
         case 60:
            modifier = 127;
            break;
         case 61:
            modifier = 119;
            break;
         case 62:
            modifier = 232;
            break;
         case 63:
            modifier = 19;
            break;
         case 64:
            modifier = 86;
            break;
         case 65:
            modifier = 27;
            break;
         case 66:
            modifier = 55;
            break;
         case 67:
            modifier = 233;
            break;
         case 68:
            modifier = 1;
            break;
         case 69:
            modifier = 193;
            break;
         case 70:
            modifier = 163;
            break;
         case 71:
            modifier = 210;
            break;
         case 72:
            modifier = 249;
            break;
         case 73:
            modifier = 245;
            break;
         case 74:
            modifier = 62;
            break;
         case 75:
            modifier = 28;
            break;
         case 76:
            modifier = 214;
            break;
         case 77:
            modifier = 167;
            break;
         case 78:
            modifier = 49;
            break;
         case 79:
            modifier = 135;
            break;
         case 80:
            modifier = 59;
            break;
         case 81:
            modifier = 38;
            break;
         case 82:
            modifier = 104;
            break;
         case 83:
            modifier = 75;
            break;
         case 84:
            modifier = 130;
            break;
         case 85:
            modifier = 93;
            break;
         case 86:
            modifier = 46;
            break;
         case 87:
            modifier = 100;
            break;
         case 88:
            modifier = 18;
            break;
         case 89:
            modifier = 176;
            break;
         case 90:
            modifier = 116;
            break;
         case 91:
            modifier = 192;
            break;
         case 92:
            modifier = 85;
            break;
         case 93:
            modifier = 148;
            break;
         case 94:
            modifier = 243;
            break;
         case 95:
            modifier = 134;
            break;
         case 96:
            modifier = 99;
            break;
         case 97:
            modifier = 39;
            break;
         case 98:
            modifier = 146;
            break;
         case 99:
            modifier = 208;
            break;
         case 100:
            modifier = 65;
            break;
         case 101:
            modifier = 158;
            break;
         case 102:
            modifier = 204;
            break;
         case 103:
            modifier = 41;
            break;
         case 104:
            modifier = 43;
            break;
         case 105:
            modifier = 68;
            break;
         case 106:
            modifier = 105;
            break;
         case 107:
            modifier = 61;
            break;
         case 108:
            modifier = 110;
            break;
         case 109:
            modifier = 103;
            break;
         case 110:
            modifier = 143;
            break;
         case 111:
            modifier = 54;
            break;
         case 112:
            modifier = 52;
            break;
         case 113:
            modifier = 164;
            break;
         case 114:
            modifier = 118;
            break;
         case 115:
            modifier = 33;
            break;
         case 116:
            modifier = 15;
            break;
         case 117:
            modifier = 133;
            break;
         case 118:
            modifier = 136;
            break;
         case 119:
            modifier = 217;
            break;
         case 120:
            modifier = 153;
            break;
         case 121:
            modifier = 140;
            break;
         case 122:
            modifier = 168;
            break;
         case 123:
            modifier = 198;
            break;
         case 124:
            modifier = 31;
            break;
         case 125:
            modifier = 78;
            break;
         case 126:
            modifier = 182;
            break;
         case 127:
            modifier = 161;
            break;
         case 128:
            modifier = 187;
            break;
         case 129:
            modifier = 179;
            break;
         case 130:
            modifier = 175;
            break;
         case 131:
            modifier = 16;
            break;
         case 132:
            modifier = 157;
            break;
         case 133:
            modifier = 195;
            break;
         case 134:
            modifier = 45;
            break;
         case 135:
            modifier = 137;
            break;
         case 136:
            modifier = 124;
            break;
         case 137:
            modifier = 190;
            break;
         case 138:
            modifier = 47;
            break;
         case 139:
            modifier = 131;
            break;
         case 140:
            modifier = 123;
            break;
         case 141:
            modifier = 186;
            break;
         case 142:
            modifier = 126;
            break;
         case 143:
            modifier = 253;
            break;
         case 144:
            modifier = 191;
            break;
         case 145:
            modifier = 0;
            break;
         case 146:
            modifier = 234;
            break;
         case 147:
            modifier = 128;
            break;
         case 148:
            modifier = 150;
            break;
         case 149:
            modifier = 66;
            break;
         case 150:
            modifier = 115;
            break;
         case 151:
            modifier = 7;
            break;
         case 152:
            modifier = 155;
            break;
         case 153:
            modifier = 220;
            break;
         case 154:
            modifier = 200;
            break;
         case 155:
            modifier = 147;
            break;
         case 156:
            modifier = 17;
            break;
         case 157:
            modifier = 185;
            break;
         case 158:
            modifier = 106;
            break;
         case 159:
            modifier = 42;
            break;
         case 160:
            modifier = 203;
            break;
         case 161:
            modifier = 250;
            break;
         case 162:
            modifier = 111;
            break;
         case 163:
            modifier = 24;
            break;
         case 164:
            modifier = 112;
            break;
         case 165:
            modifier = 244;
            break;
         case 166:
            modifier = 201;
            break;
         case 167:
            modifier = 212;
            break;
         case 168:
            modifier = 77;
            break;
         case 169:
            modifier = 108;
            break;
         case 170:
            modifier = 101;
            break;
         case 171:
            modifier = 171;
            break;
         case 172:
            modifier = 92;
            break;
         case 173:
            modifier = 230;
            break;
         case 174:
            modifier = 69;
            break;
         case 175:
            modifier = 205;
            break;
         case 176:
            modifier = 30;
            break;
         case 177:
            modifier = 44;
            break;
         case 178:
            modifier = 12;
            break;
         case 179:
            modifier = 56;
            break;
         case 180:
            modifier = 109;
            break;
         case 181:
            modifier = 241;
            break;
         case 182:
            modifier = 199;
            break;
         case 183:
            modifier = 102;
            break;
         case 184:
            modifier = 202;
            break;
         case 185:
            modifier = 10;
            break;
         case 186:
            modifier = 152;
            break;
         case 187:
            modifier = 162;
            break;
         case 188:
            modifier = 188;
            break;
         case 189:
            modifier = 219;
            break;
         case 190:
            modifier = 247;
            break;
         case 191:
            modifier = 224;
            break;
         case 192:
            modifier = 209;
            break;
         case 193:
            modifier = 228;
            break;
         case 194:
            modifier = 20;
            break;
         case 195:
            modifier = 91;
            break;
         case 196:
            modifier = 251;
            break;
         case 197:
            modifier = 51;
            break;
         case 198:
            modifier = 71;
            break;
         case 199:
            modifier = 240;
            break;
         case 200:
            modifier = 87;
            break;
         case 201:
            modifier = 226;
            break;
         case 202:
            modifier = 211;
            break;
         case 203:
            modifier = 145;
            break;
         case 204:
            modifier = 120;
            break;
         case 205:
            modifier = 73;
            break;
         case 206:
            modifier = 184;
            break;
         case 207:
            modifier = 216;
            break;
         case 208:
            modifier = 11;
            break;
         case 209:
            modifier = 237;
            break;
         case 210:
            modifier = 53;
            break;
         case 211:
            modifier = 8;
            break;
         case 212:
            modifier = 94;
            break;
         case 213:
            modifier = 196;
            break;
         case 214:
            modifier = 21;
            break;
         case 215:
            modifier = 13;
            break;
         case 216:
            modifier = 151;
            break;
         case 217:
            modifier = 36;
            break;
         case 218:
            modifier = 60;
            break;
         case 219:
            modifier = 113;
            break;
         case 220:
            modifier = 255;
            break;
         case 221:
            modifier = 222;
            break;
         case 222:
            modifier = 23;
            break;
         case 223:
            modifier = 213;
            break;
         case 224:
            modifier = 96;
            break;
         case 225:
            modifier = 48;
            break;
         case 226:
            modifier = 40;
            break;
         case 227:
            modifier = 248;
            break;
         case 228:
            modifier = 90;
            break;
         case 229:
            modifier = 74;
            break;
         case 230:
            modifier = 79;
            break;
         case 231:
            modifier = 4;
            break;
         case 232:
            modifier = 89;
            break;
         case 233:
            modifier = 223;
            break;
         case 234:
            modifier = 117;
            break;
         case 235:
            modifier = 84;
            break;
         case 236:
            modifier = 246;
            break;
         case 237:
            modifier = 72;
            break;
         case 238:
            modifier = 125;
            break;
         case 239:
            modifier = 98;
            break;
         case 240:
            modifier = 142;
            break;
         case 241:
            modifier = 183;
            break;
         case 242:
            modifier = 57;
            break;
         case 243:
            modifier = 170;
            break;
         case 244:
            modifier = 29;
            break;
         case 245:
            modifier = 172;
            break;
         case 246:
            modifier = 197;
            break;
         case 247:
            modifier = 129;
            break;
         case 248:
            modifier = 144;
            break;
         case 249:
            modifier = 215;
            break;
         case 250:
            modifier = 22;
            break;
         case 251:
            modifier = 156;
            break;
         case 252:
            modifier = 6;
            break;
         case 253:
            modifier = 165;
            break;
         case 254:
            modifier = 254;
         }

         int mixed = seed ^ salt;
         int keyLow = (mixed & 255) - modifier;
         if (keyLow < 0) {
            keyLow += 256;
         }

         int keyHigh = ((mixed & 0xffff) >>> 8) - modifier;
         if (keyHigh < 0) {
            keyHigh += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] ^= keyLow;
               keyLow = ((keyLow >>> 3 | keyLow << 5) ^ chars[i]) & 255;
            } else {
               chars[i] ^= keyHigh;
               keyHigh = ((keyHigh >>> 3 | keyHigh << 5) ^ chars[i]) & 255;
            }
         }

         stringCache[slot] = (new String(chars)).intern();
      }

      return stringCache[slot];
   }

   // Throws any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
