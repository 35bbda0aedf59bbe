package com.intellij.ide.remote2;

import com.intellij.ide.J.B;
import com.intellij.licensing.core.LicenseInfo;
import com.jetbrains.codeWithMe.model.ReflectionIndex;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LicensedAsset extends LicenseInfo {
  protected final String title;
  protected final String summary;

  @NotNull
  private final EncodedAsset asset;
  @NotNull
  private final License license;

  public LicensedAsset(@NotNull long key, @NotNull String title, @NotNull String summary, @NotNull EncodedAsset asset, @NotNull License license) {
      if (title == null) {
        fail(0);
      }

      if (asset == null) {
        fail(1);
      }

      if (license == null) {
        fail(2);
      }

      this.asset = asset;
      this.license = license;
      this.title = title;
      this.summary = summary;
  }

  @Override
  public final String getVendor(long key) {
      return "";
  }

  // Looks up an object through one reflective method and reads its name through another.
  @NotNull
  public String resolveName(long key) {
      try {
         long mixed = key ^ 0x7d481940daa8L;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(1754530235074020808L, key);
         Object target;
         try {
            target = method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] noArgs = ReflectionIndex.noArgs();
         Method nameMethod = ReflectionIndex.findMethod(1965308431221856991L, key);
         String name;
         try {
            name = (String) nameMethod.invoke(target, noArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (key >= 0L && name == null) {
            Object[] failArgs = ReflectionIndex.intArgs(3);
            Method failMethod = ReflectionIndex.findMethod(2149028396886821339L, key);
            try {
               failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return name;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
  }

  @NotNull
  public EncodedAsset getAsset(long key) {
      try {
         EncodedAsset asset = (EncodedAsset) ReflectionIndex.findField(2631371786323207975L, key).get(this);
         if (key > 0L && asset == null) {
            Object[] failArgs = ReflectionIndex.intArgs(4);
            Method failMethod = ReflectionIndex.findMethod(2631472200688185485L, key);
            try {
               failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return asset;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
  }

  @NotNull
  protected License getLicense(char keyHigh, int keyMiddle, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         License license = (License) ReflectionIndex.findField(-4072643807469650986L, key).get(this);
         if (license == null) {
            Object[] failArgs = ReflectionIndex.intArgs(5);
            Method failMethod = ReflectionIndex.findMethod(-4072770594722393229L, key);
            try {
               failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return license;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
  }

  @Nullable
  public String getSummary(long key) {
      try {
         return (String) ReflectionIndex.findField(7656583006745447026L, key).get(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
  }

  @NotNull
  public String getTitle(long key) {
      try {
         String title = (String) ReflectionIndex.findField(-8224695588992734175L, key).get(this);
         if (key > 0L && title == null) {
            Object[] failArgs = ReflectionIndex.intArgs(6);
            Method failMethod = ReflectionIndex.findMethod(-8224151129346401836L, key);
            try {
               failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return title;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
  }

  @Override
  public Date getCreated(long key) {
      return new Date();
  }

  public char getCode(char keyHigh, int keyMiddle, int keyLow) {
      return '\0';
  }

  // Asks a reflectively resolved method for a code character and compares it with the expected one.
  public boolean isTrial(long key) {
      try {
         long mixed = key ^ 0x743b51a62d49L;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(8607144961578018167L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'C' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean isPaid(long key) {
      try {
         long mixed = key ^ 0x47c0532f5643L;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(898621260298182269L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'P' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean isExpired(long key) {
      try {
         long mixed = key ^ 0x230884395c4cL;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(466104482719716466L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'E' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean isRenewable(long key) {
      try {
         long mixed = key ^ 0x2e76c9521b42L;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(4718051609191551868L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'O' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean isOffline(char keyHigh, int keyMiddle, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         long mixed = key ^ 0x1a40959faedbL;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(-801404584942688539L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'L' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean isSigned(long key) {
      try {
         long mixed = key ^ 0x7df8768fcf45L;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(-7674501559026235525L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'F' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public char getFlag(char keyHigh, int keyMiddle, int keyLow) {
      return 0;
   }

   public boolean isShared(long key) {
      try {
         long mixed = key ^ 0x4ae4eb730de7L;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(2316903839630899669L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'A' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public boolean isLocked(char keyHigh, int keyMiddle, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         long mixed = key ^ 0x77d13dcddfbeL;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(-973209689501275252L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'D' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public boolean isVerified(char keyHigh, int keyMiddle, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         long mixed = key ^ 0x55bbd6392a3cL;
         int high = (int) (mixed >>> 48);
         int middle = (int) (mixed << 16 >>> 32);
         int low = (int) (mixed << 48 >>> 48);
         B[] attributes = CodeWithMeSession.getAttributes();
         Object[] args = ReflectionIndex.keyArgs((char) high, middle, low);
         Method method = ReflectionIndex.findMethod(575427879219371534L, key);
         char code;
         try {
            code = (Character) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (attributes != null) {
            code = code == 'S' ? '\u0001' : '\0';
         }

         return (code & 1) != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Reports a null value: codes 0-2 are constructor arguments, 3-6 are accessor results.
   private static void fail(int code) {
      long key = 115711420047805L;
      B[] attributes = CodeWithMeSession.getAttributes();

      String format;
      try {
         switch(code) {
         case 3:
         case 4:
         case 5:
         case 6:
            format = decode(-706074090 + -(char)-6943, -706074090 + -(char)-17777, (int)key);
            break;
         default:
            format = decode(-706074090 + -(char)-6942, 706074090 + (char)-18281, (int)key);
         }
      } catch (IllegalArgumentException e) {
    	  throw unwrap(e);
      }

      int length;
      try {
    	  length = code;
    	  
	      if (attributes != null) {
	         switch(length) {
	         case 3:
	         case 4:
	         case 5:
	         case 6:
	            length = 2;
	            break;
	         default:
	            length = 3;
	         }
	      }

      } catch (IllegalArgumentException e) {
	      throw unwrap(e);
      }
      
      Object[] args;
      try {
    	  args = new Object[length];
          if (attributes != null) {
 	         switch(code) {
 	         default:
 	            args[0] = decode(-706074090 + -(char)-6944, -706074090 + -(char)-10418, (int)key);
 	            if (attributes != null) break;
 	         case 1:
 	            args[0] = decode(-706074090 + -(char)-6945, -706074090 + -(char)-16787, (int)key);
 	            if (attributes != null) break;
 	         case 2:
 	            args[0] = decode(-706074090 + -(char)-6938, 706205160 - (char)-6772, (int)key);
 	            if (attributes != null) break;
 	         case 3:
 	         case 4:
 	         case 5:
 	         case 6:
 	            args[0] = decode(-706074090 + -(char)-6939, -706074090 + -(char)-12680, (int)key);
 	         }
 	      }
         
      } catch (IllegalArgumentException e) {
	      throw unwrap(e);
      }
      
      
      try {
    	  // Without attributes each case falls through to the following ones.
    	  switch(code) {
          default:
             args[1] = decode(-706074090 + -(char)-6940, 706074090 + (char)-2304, (int)key);
             if (attributes != null) break;
          case 3:
             args[1] = decode(-706074090 + -(char)-6941, 706205160 - (char)-5989, (int)key);
             if (attributes != null) break;
          case 4:
             args[1] = decode(-706074090 + -(char)-6950, 706074090 + (char)-10507, (int)key);
             if (attributes != null) break;
          case 5:
             args[1] = decode(-706074090 + -(char)-6951, 706074090 + (char)-661, (int)key);
             if (attributes != null) break;
          case 6:
             args[1] = decode(-706074090 + -(char)-6952, -706074090 + -(char)-3593, (int)key);
          }
          switch(code) {
          case 3:
          case 4:
          case 5:
          case 6:
             break;
          default:
             args[2] = decode(-706074090 + -(char)-6953, 706074090 + (char)-17709, (int)key);
          }
      } catch (IllegalArgumentException e) {
    	  throw unwrap(e);
      }

      String message;
      try {
    	  message = String.format(format, args);
      } catch (IllegalArgumentException e) {
    	  throw unwrap(e);
      }
      

      try {
    	  switch(code) {
          case 3:
          case 4:
          case 5:
          case 6:
             throw new IllegalStateException(message);
          default:
             throw new IllegalArgumentException(message);
          }
      } catch (IllegalArgumentException e) {
    	  throw unwrap(e);
      }
      
   }
   

   private static IllegalArgumentException unwrap(IllegalArgumentException e) {
           return e;
   }
   
   private static final String[] encodedStrings;
   private static final String[] stringCache;

   // Decodes the string table read by decode, in two blocks of length-prefixed chunks.
   static {
      String[] strings = new String[12];
      int index = 0;
      String data = "";
      int dataLength = "".length();
      char width = '>';
      int offset = -1;
      int key = 84;
      boolean lastPart = false;
      while (true) {
         offset++;
         char[] chars = data.substring(offset, offset + width).toCharArray();
         int position = 0;
         do {
            int mask;
            switch (position % 7) {
            case 0:
               mask = 82;
               break;
            case 1:
               mask = 53;
               break;
            case 2:
               mask = 119;
               break;
            case 3:
               mask = 55;
               break;
            case 4:
               mask = 57;
               break;
            case 5:
               mask = 80;
               break;
            default:
               mask = 22;
            }
            chars[position] = (char) (chars[position] ^ (key ^ mask));
            position++;
         } while (position < chars.length);
         strings[index++] = new String(chars).intern();
         offset += width;
         if (offset < dataLength) {
            width = data.charAt(offset);
            continue;
         }
         if (lastPart) {
            break;
         }
         data = "";
         dataLength = "".length();
         width = '\t';
         offset = -1;
         key = 70;
         lastPart = true;
      }

      encodedStrings = strings;
      stringCache = new String[12];
   }
   
   // Decodes and caches the table entry selected by the keys.
   private static String decode(int indexKey, int seedKey, int key) {
      int mixed = indexKey ^ key ^ 0xffffe489;
      int index = mixed & '\uffff';

      if (stringCache[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();

         int decodeKey;
         switch(chars[0] & 255) {
         case 0:
            decodeKey = 38;
            break;
         case 1:
            decodeKey = 49;
            break;
         case 2:
            decodeKey = 41;
            break;
         case 3:
            decodeKey = 171;
            break;
         case 4:
            decodeKey = 170;
            break;
         case 5:
            decodeKey = 196;
            break;
         case 6:
            decodeKey = 160;
            break;
         case 7:
            decodeKey = 209;
            break;
         case 8:
            decodeKey = 86;
            break;
         case 9:
            decodeKey = 241;
            break;
         case 10:
            decodeKey = 250;
            break;
         case 11:
            decodeKey = 225;
            break;
         case 12:
            decodeKey = 97;
            break;
         case 13:
            decodeKey = 27;
            break;
         case 14:
            decodeKey = 234;
            break;
         case 15:
            decodeKey = 84;
            break;
         case 16:
            decodeKey = 184;
            break;
         case 17:
            decodeKey = 180;
            break;
         case 18:
            decodeKey = 135;
            break;
         case 19:
            decodeKey = 223;
            break;
         case 20:
            decodeKey = 156;
            break;
         case 21:
            decodeKey = 48;
            break;
         case 22:
            decodeKey = 15;
            break;
         case 23:
            decodeKey = 242;
            break;
         case 24:
            decodeKey = 37;
            break;
         case 25:
            decodeKey = 85;
            break;
         case 26:
            decodeKey = 146;
            break;
         case 27:
            decodeKey = 140;
            break;
         case 28:
            decodeKey = 79;
            break;
         case 29:
            decodeKey = 91;
            break;
         case 30:
            decodeKey = 116;
            break;
         case 31:
            decodeKey = 233;
            break;
         case 32:
            decodeKey = 53;
            break;
         case 33:
            decodeKey = 119;
            break;
         case 34:
            decodeKey = 22;
            break;
         case 35:
            decodeKey = 148;
            break;
         case 36:
            decodeKey = 125;
            break;
         case 37:
            decodeKey = 178;
            break;
         case 38:
            decodeKey = 58;
            break;
         case 39:
            decodeKey = 57;
            break;
         case 40:
            decodeKey = 253;
            break;
         case 41:
            decodeKey = 26;
            break;
         case 42:
            decodeKey = 187;
            break;
         case 43:
            decodeKey = 168;
            break;
         case 44:
            decodeKey = 120;
            break;
         case 45:
            decodeKey = 226;
            break;
         case 46:
            decodeKey = 115;
            break;
         case 47:
            decodeKey = 54;
            break;
         case 48:
            decodeKey = 1;
            break;
         case 49:
            decodeKey = 95;
            break;
         case 50:
            decodeKey = 83;
            break;
         case 51:
            decodeKey = 191;
            break;
         case 52:
            decodeKey = 52;
            break;
         case 53:
            decodeKey = 117;
            break;
         case 54:
            decodeKey = 153;
            break;
         case 55:
            decodeKey = 231;
            break;
         case 56:
            decodeKey = 131;
            break;
         case 57:
            decodeKey = 17;
            break;
         case 58:
            decodeKey = 206;
            break;
         case 59:
            decodeKey = 150;
            break;
         case 60:
            decodeKey = 224;
            break;
         case 61:
            decodeKey = 44;
            break;
         case 62:
            decodeKey = 214;
            break;
         case 63:
            decodeKey = 229;
            break;
         case 64:
            decodeKey = 61;
            break;
         case 65:
            decodeKey = 50;
            break;
         case 66:
            decodeKey = 124;
            break;
         case 67:
            decodeKey = 69;
            break;
         case 68:
            decodeKey = 103;
            break;
         case 69:
            decodeKey = 154;
            break;
         case 70:
            decodeKey = 230;
            break;
         case 71:
            decodeKey = 142;
            break;
         case 72:
            decodeKey = 16;
            break;
         case 73:
            decodeKey = 92;
            break;
         case 74:
            decodeKey = 201;
            break;
         case 75:
            decodeKey = 2;
            break;
         case 76:
            decodeKey = 63;
            break;
         case 77:
            decodeKey = 203;
            break;
         case 78:
            decodeKey = 246;
            break;
         case 79:
            decodeKey = 68;
            break;
         case 80:
            decodeKey = 207;
            break;
         case 81:
            decodeKey = 112;
            break;
         case 82:
            decodeKey = 0;
            break;
         case 83:
            decodeKey = 56;
            break;
         case 84:
            decodeKey = 34;
            break;
         case 85:
            decodeKey = 25;
            break;
         case 86:
            decodeKey = 147;
            break;
         case 87:
            decodeKey = 42;
            break;
         case 88:
            decodeKey = 173;
            break;
         case 89:
            decodeKey = 176;
            break;
         case 90:
            decodeKey = 198;
            break;
         case 91:
            decodeKey = 11;
            break;
         case 92:
            decodeKey = 136;
            break;
         case 93:
            decodeKey = 249;
            break;
         case 94:
            decodeKey = 157;
            break;
         case 95:
            decodeKey = 33;
            break;
         case 96:
            decodeKey = 255;
            break;
         case 97:
            decodeKey = 193;
            break;
         case 98:
            decodeKey = 81;
            break;
         case 99:
            decodeKey = 99;
            break;
         case 100:
            decodeKey = 183;
            break;
         case 101:
            decodeKey = 45;
            break;
         case 102:
            decodeKey = 141;
            break;
         case 103:
            decodeKey = 228;
            break;
         case 104:
            decodeKey = 186;
            break;
         case 105:
            decodeKey = 39;
            break;
         case 106:
            decodeKey = 174;
            break;
         case 107:
            decodeKey = 77;
            break;
         case 108:
            decodeKey = 239;
            break;
         case 109:
            decodeKey = 190;
            break;
         case 110:
            decodeKey = 189;
            break;
         case 111:
            decodeKey = 167;
            break;
         case 112:
            decodeKey = 105;
            break;
         case 113:
            decodeKey = 155;
            break;
         case 114:
            decodeKey = 31;
            break;
         case 115:
            decodeKey = 10;
            break;
         case 116:
            decodeKey = 143;
            break;
         case 117:
            decodeKey = 127;
            break;
         case 118:
            decodeKey = 118;
            break;
         case 119:
            decodeKey = 132;
            break;
         case 120:
            decodeKey = 188;
            break;
         case 121:
            decodeKey = 123;
            break;
         case 122:
            decodeKey = 64;
            break;
         case 123:
            decodeKey = 215;
            break;
         case 124:
            decodeKey = 43;
            break;
         case 125:
            decodeKey = 151;
            break;
         case 126:
            decodeKey = 179;
            break;
         case 127:
            decodeKey = 254;
            break;
         case 128:
            decodeKey = 162;
            break;
         case 129:
            decodeKey = 129;
            break;
         case 130:
            decodeKey = 28;
            break;
         case 131:
            decodeKey = 12;
            break;
         case 132:
            decodeKey = 111;
            break;
         case 133:
            decodeKey = 65;
            break;
         case 134:
            decodeKey = 232;
            break;
         case 135:
            decodeKey = 55;
            break;
         case 136:
            decodeKey = 211;
            break;
         case 137:
            decodeKey = 40;
            break;
         case 138:
            decodeKey = 177;
            break;
         case 139:
            decodeKey = 71;
            break;
         case 140:
            decodeKey = 21;
            break;
         case 141:
            decodeKey = 199;
            break;
         case 142:
            decodeKey = 18;
            break;
         case 143:
            decodeKey = 98;
            break;
         case 144:
            decodeKey = 204;
            break;
         case 145:
            decodeKey = 213;
            break;
         case 146:
            decodeKey = 90;
            break;
         case 147:
            decodeKey = 133;
            break;
         case 148:
            decodeKey = 13;
            break;
         case 149:
            decodeKey = 72;
            break;
         case 150:
            decodeKey = 172;
            break;
         case 151:
            decodeKey = 208;
            break;
         case 152:
            decodeKey = 122;
            break;
         case 153:
            decodeKey = 243;
            break;
         case 154:
            decodeKey = 137;
            break;
         case 155:
            decodeKey = 70;
            break;
         case 156:
            decodeKey = 218;
            break;
         case 157:
            decodeKey = 130;
            break;
         case 158:
            decodeKey = 251;
            break;
         case 159:
            decodeKey = 149;
            break;
         case 160:
            decodeKey = 29;
            break;
         case 161:
            decodeKey = 134;
            break;
         case 162:
            decodeKey = 145;
            break;
         case 163:
            decodeKey = 200;
            break;
         case 164:
            decodeKey = 205;
            break;
         case 165:
            decodeKey = 78;
            break;
         case 166:
            decodeKey = 166;
            break;
         case 167:
            decodeKey = 138;
            break;
         case 168:
            decodeKey = 192;
            break;
         case 169:
            decodeKey = 121;
            break;
         case 170:
            decodeKey = 67;
            break;
         case 171:
            decodeKey = 139;
            break;
         case 172:
            decodeKey = 89;
            break;
         case 173:
            decodeKey = 80;
            break;
         case 174:
            decodeKey = 51;
            break;
         case 175:
            decodeKey = 106;
            break;
         case 176:
            decodeKey = 216;
            break;
         case 177:
            decodeKey = 73;
            break;
         case 178:
            decodeKey = 109;
            break;
         case 179:
            decodeKey = 220;
            break;
         case 180:
            decodeKey = 194;
            break;
         case 181:
            decodeKey = 104;
            break;
         case 182:
            decodeKey = 114;
            break;
         case 183:
            decodeKey = 96;
            break;
         case 184:
            decodeKey = 128;
            break;
         case 185:
            decodeKey = 247;
            break;
         case 186:
            decodeKey = 9;
            break;
         case 187:
            decodeKey = 222;
            break;
         case 188:
            decodeKey = 244;
            break;
         case 189:
            decodeKey = 159;
            break;
         case 190:
            decodeKey = 158;
            break;
         case 191:
            decodeKey = 66;
            break;
         case 192:
            decodeKey = 4;
            break;
         case 193:
            decodeKey = 107;
            break;
         case 194:
            decodeKey = 24;
            break;
         case 195:
            decodeKey = 20;
            break;
         case 196:
            decodeKey = 185;
            break;
         case 197:
            decodeKey = 248;
            break;
         case 198:
            decodeKey = 252;
            break;
         case 199:
            decodeKey = 110;
            break;
         case 200:
            decodeKey = 237;
            break;
         case 201:
            decodeKey = 175;
            break;
         case 202:
            decodeKey = 30;
            break;
         case 203:
            decodeKey = 126;
            break;
         case 204:
            decodeKey = 100;
            break;
         case 205:
            decodeKey = 144;
            break;
         case 206:
            decodeKey = 19;
            break;
         case 207:
            decodeKey = 14;
            break;
         case 208:
            decodeKey = 152;
            break;
         case 209:
            decodeKey = 94;
            break;
         case 210:
            decodeKey = 23;
            break;
         case 211:
            decodeKey = 76;
            break;
         case 212:
            decodeKey = 202;
            break;
         case 213:
            decodeKey = 235;
            break;
         case 214:
            decodeKey = 8;
            break;
         case 215:
            decodeKey = 245;
            break;
         case 216:
            decodeKey = 163;
            break;
         case 217:
            decodeKey = 181;
            break;
         case 218:
            decodeKey = 195;
            break;
         case 219:
            decodeKey = 182;
            break;
         case 220:
            decodeKey = 74;
            break;
         case 221:
            decodeKey = 227;
            break;
         case 222:
            decodeKey = 108;
            break;
         case 223:
            decodeKey = 32;
            break;
         case 224:
            decodeKey = 87;
            break;
         case 225:
            decodeKey = 221;
            break;
         case 226:
            decodeKey = 102;
            break;
         case 227:
            decodeKey = 35;
            break;
         case 228:
            decodeKey = 88;
            break;
         case 229:
            decodeKey = 7;
            break;
         case 230:
            decodeKey = 236;
            break;
         case 231:
            decodeKey = 240;
            break;
         case 232:
            decodeKey = 161;
            break;
         case 233:
            decodeKey = 212;
            break;
         case 234:
            decodeKey = 47;
            break;
         case 235:
            decodeKey = 46;
            break;
         case 236:
            decodeKey = 93;
            break;
         case 237:
            decodeKey = 60;
            break;
         case 238:
            decodeKey = 101;
            break;
         case 239:
            decodeKey = 169;
            break;
         case 240:
            decodeKey = 62;
            break;
         case 241:
            decodeKey = 113;
            break;
         case 242:
            decodeKey = 5;
            break;
         case 243:
            decodeKey = 210;
            break;
         case 244:
            decodeKey = 217;
            break;
         case 245:
            decodeKey = 238;
            break;
         case 246:
            decodeKey = 59;
            break;
         case 247:
            decodeKey = 164;
            break;
         case 248:
            decodeKey = 82;
            break;
         case 249:
            decodeKey = 75;
            break;
         case 250:
            decodeKey = 165;
            break;
         case 251:
            decodeKey = 36;
            break;
         case 252:
            decodeKey = 6;
            break;
         case 253:
            decodeKey = 219;
            break;
         case 254:
            decodeKey = 3;
            break;
         default:
            decodeKey = 197;
         }

         int lowerSeed = decodeKey;
         int upperSeed = decodeKey;
         int v = seedKey ^ key;
         lowerSeed = (v & 255) - lowerSeed;
         if (lowerSeed < 0) {
            lowerSeed += 256;
         }

         upperSeed = ((v & '\uffff') >>> 8) - upperSeed;
         if (upperSeed < 0) {
            upperSeed += 256;
         }

         for(int idx = 0; idx < chars.length; ++idx) {
            if (idx % 2 == 0) {
               chars[idx] = (char)(chars[idx] ^ lowerSeed);
               lowerSeed = ((lowerSeed >>> 3 | lowerSeed << 5) ^ chars[idx]) & 255;
            } else {
               chars[idx] = (char)(chars[idx] ^ upperSeed);
               upperSeed = ((upperSeed >>> 3 | upperSeed << 5) ^ chars[idx]) & 255;
            }
         }

         stringCache[index] = (new String(chars)).intern();
      }

      return stringCache[index];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
