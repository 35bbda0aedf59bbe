package com.intellij.ide.remote2;

import com.intellij.ide.J.B;
import com.intellij.ide.dialogs.Credentials;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheEntry {
   private static final MapReader<String> accountKey;
   private static final MapReader<String> tokenKey;
   private static final MapReader<String> hostKey;
   private static final MapReader<Number> ttlKey;
   private static final MapReader<String> pathKey;
   private static final MapReader<String> regionKey;
   private static final MapReader<String> userKey;
   private static final MapReader<String> secretKey;
   private static final MapReader<String> versionKey;
   private final long lifetime;
   @NotNull
   private final Map<String, String> overrides;
   private final String token;
   private final String name;
   private final String path;
   private final String host;
   private final long timeoutSeconds;
   private static final String[] decodedStrings;
   private static final String[] stringCache;

   // Unpacks the string table, then resolves the claim readers.
   static {
      try {
         long key = 131479325156067L;
         String[] table = new String[19];
         int count = 0;
         String packed = "";
         int packedLength = packed.length();
         char chunkLength = '\r';
         int position = -1;

         decoding:
         while (true) {
            int seed = 101;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int phase = -1;
            while (true) {
               char[] chars = chunk.toCharArray();
               int index = 0;
               do {
                  int mask;
                  switch (index % 7) {
                     case 0:
                        mask = 90;
                        break;
                     case 1:
                        mask = 110;
                        break;
                     case 2:
                        mask = 40;
                        break;
                     case 3:
                        mask = 66;
                        break;
                     case 4:
                        mask = 15;
                        break;
                     case 5:
                        mask = 3;
                        break;
                     default:
                        mask = 3;
                        break;
                  }
                  chars[index] = (char) (chars[index] ^ (seed ^ mask));
                  index++;
               } while (index < chars.length);

               String decoded = new String(chars).intern();
               switch (phase) {
                  case 0:
                     table[count++] = decoded;
                     if ((position += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(position);
                        break;
                     }
                     break decoding;
                  default:
                     table[count++] = decoded;
                     if ((position += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(position);
                        continue decoding;
                     }
                     packed = "";
                     packedLength = packed.length();
                     chunkLength = '\u000e';
                     position = -1;
                     break;
               }
               seed = 45;
               position++;
               chunk = packed.substring(position, position + chunkLength);
               phase = 0;
            }
         }

         decodedStrings = table;
         stringCache = new String[19];
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -716, -1786353030 - -(char) -7393, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            accountKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -717, -1786353030 - -(char) -25588, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            tokenKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -718, 1786221960 + (char) -3519, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            hostKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -719, -1786353030 - -(char) -8116, (int) key), Number.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            ttlKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -720, 1786221960 + (char) -3456, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            pathKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -721, 1786221960 + (char) -4644, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            regionKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -722, 1786221960 + (char) -5, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            userKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -723, -1786353030 - -(char) -16489, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            secretKey = reader;
         }
         {
            Object[] arguments = y.a(decodeString(1786221960 + (char) -724, 1786353030 - (char) -14663, (int) key), String.class);
            Method factory = y.d(-6674575223324243717L, key);
            MapReader reader;
            try {
               reader = (MapReader) factory.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            versionKey = reader;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   CacheEntry(long lt, String ac, @Nullable String tk, String nm, long ttl, String pt, String hs, long rg) {
      this(lt, (char) (int) ((ttl ^ 0x5d1273974ea5L) >>> 48), (int) ((ttl ^ 0x5d1273974ea5L) << 16 >>> 32),
            ac == null ? Collections.emptyMap() : Map.of(decodeString(-650369340 - -20825, -650369340 - 3800, (int) ttl), ac), tk,
            (int) ((ttl ^ 0x5d1273974ea5L) << 48 >>> 48), nm, pt, hs, rg);
   }

   CacheEntry(@NotNull Map ua, long ms) {
      this(0L, (char) (int) ((ms ^ 0x506b8155c3d0L) >>> 48), (int) ((ms ^ 0x506b8155c3d0L) << 16 >>> 32),
            Map.copyOf(checkMap(ua, 0)), null, (int) ((ms ^ 0x506b8155c3d0L) << 48 >>> 48), null, null, null, 3600L);
   }

   private CacheEntry(long lt, char keyHigh, int keyMid, @NotNull Map mp, @Nullable String tk, int keyLow, String nm,
         String pt, String hs, long rg) {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      if (mp == null) {
         fail(1);
      }
      this.lifetime = Math.max(lt, 0L);
      this.overrides = mp;
      this.token = tk;
      this.name = nm;
      this.path = pt;
      this.host = hs;
      this.timeoutSeconds = rg;
   }

   private static Map checkMap(Map map, int index) {
      if (map == null) {
         fail(index);
      }
      return map;
   }

   public boolean isBlank(char keyHigh, int keyMid, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         B[] attributes = CodeWithMeSession.currentAttributes();
         if (attributes != null) {
            Object target = y.c(-7068478820526527483L, key).get(this);
            Object[] noArguments = y.d();
            Method predicate = y.d(-7023359733595915583L, key);
            boolean matches;
            try {
               matches = (Boolean) predicate.invoke(target, noArguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (matches) {
               return false;
            }
         }

         String value = (String) y.c(-7070288538504006774L, key).get(this);
         if (keyHigh >= '\0' && attributes != null) {
            if (value != null) {
               return false;
            }
            value = (String) y.c(-7070208414553452356L, key).get(this);
         }
         if (keyLow > 0) {
            if (attributes != null) {
               if (value != null) {
                  return false;
               }
               value = (String) y.c(-7070153899142726736L, key).get(this);
            }
            if (keyMid < 0) {
               return value == null;
            }
         }
         if (attributes != null) {
            if (value != null) {
               return false;
            }
            value = (String) y.c(-7070593014504597179L, key).get(this);
         }
         return value == null;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @NotNull
   public Map getAttributes(long timeout) {
      try {
         try {
            Map map = (Map) y.c(-6615046809891252784L, timeout).get(this);
            if (timeout > 0L && map == null) {
               Object[] arguments = y.a(2);
               Method report = y.d(-6613801549507852545L, timeout);
               try {
                  report.invoke(null, arguments);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return map;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String describe(char keyHigh, int keyMid, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
         Object target = y.c(6941600573451669943L, key).get(this);
         Object[] arguments = y.a(decodeString(2125037910 + (char) -11868, -2125037910 + -(char) -10697, (int) key));
         Method method = y.d(7133976267192848047L, key);
         Object result;
         try {
            result = method.invoke(target, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return (String) result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Nullable
   public String getName(long timeout) {
      try {
         return (String) y.c(-6541365577950770349L, timeout).get(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getPath(long timeout) {
      try {
         return (String) y.c(-5030844333209782413L, timeout).get(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getHost(char keyHigh, int keyMid, int keyLow) {
      try {
         return (String) y.c(-21430073512142366L,
               (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48).get(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getToken(long timeout) {
      try {
         return (String) y.c(2616368691783459050L, timeout).get(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public long getTimeoutSeconds(long timeout) {
      try {
         return y.c(-3118162084755790705L, timeout).getLong(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public long remainingSeconds(long timeout) {
      try {
         TimeUnit unit = TimeUnit.NANOSECONDS;
         Object[] noArguments = y.d();
         Method clock = y.d(-3862472189932510201L, timeout);
         long now;
         try {
            now = (Long) clock.invoke(null, noArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] arguments = y.a(now - y.c(-3949164871113182759L, timeout).getLong(this));
         Method convert = y.d(-3862206757313099644L, timeout);
         try {
            return (Long) convert.invoke(unit, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Nullable
   public Credentials getStatus(long key) {
      try {
         long statusKey = key ^ 0x2b013662b946L;
         Object[] arguments = y.a((char) (int) (statusKey >>> 48), (int) (statusKey << 16 >>> 32),
               (int) (statusKey << 48 >>> 48), y.c(-5660427302493888743L, key).get(this));
         Method parser = y.d(-5660819412891579409L, key);
         try {
            return (Credentials) parser.invoke(null, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Nullable
   public static Credentials parseStatus(char keyHigh, int keyMid, int keyLow, String encoded) {
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long parserKey = key ^ 0x12d843599e6L;
      int parserHigh = (int) (parserKey >>> 48);
      int parserMid = (int) (parserKey << 16 >>> 32);
      int parserLow = (int) (parserKey << 48 >>> 48);
      long claimKey = key ^ 0x641005170765L;
      try {
         if (encoded == null) {
            return null;
         }
         String[] parts = encoded.split(decodeString(1456318770 + (char) -28308, 1456318770 + (char) -24904, (int) key));
         if (parts.length != 3) {
            return null;
         }
         Object[] noArguments = y.d();
         Method decoderFactory = y.d(824339733752832621L, key);
         Object decoder;
         try {
            decoder = decoderFactory.invoke(null, noArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] decodeArguments = y.a(parts[1].getBytes(StandardCharsets.UTF_8));
         Method decode = y.d(824433057036125524L, key);
         byte[] payload;
         try {
            payload = (byte[]) decode.invoke(decoder, decodeArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] parseArguments = y.a((char) parserHigh, parserMid, new String(payload, StandardCharsets.UTF_8), parserLow);
         Method parse = y.d(824538607583562173L, key);
         TokenClaims claims;
         try {
            claims = (TokenClaims) parse.invoke(null, parseArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] firstArguments = y.a(claimKey, y.c(590924754073512835L, key).get(null));
         Method firstGetter = y.d(824672028315919195L, key);
         Object firstResult;
         try {
            firstResult = firstGetter.invoke(claims, firstArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String firstClaim = (String) firstResult;
         Object secondResult = firstClaim;
         if (keyLow >= 0) {
            if (secondResult == null) {
               return null;
            }
            Object[] secondArguments = y.a(claimKey, y.c(590876891611444340L, key).get(null));
            Method secondGetter = y.d(824672028315919195L, key);
            try {
               secondResult = secondGetter.invoke(claims, secondArguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         String secondClaim = (String) secondResult;

         Object[] thirdArguments = y.a(claimKey, y.c(591042778109786720L, key).get(null));
         Method thirdGetter = y.d(824672028315919195L, key);
         Object thirdResult;
         try {
            thirdResult = thirdGetter.invoke(claims, thirdArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String thirdClaim = (String) thirdResult;

         Object[] fourthArguments = y.a(claimKey, y.c(590964586350108509L, key).get(null));
         Method fourthGetter = y.d(824672028315919195L, key);
         Object fourthResult;
         try {
            fourthResult = fourthGetter.invoke(claims, fourthArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String fourthClaim = (String) fourthResult;

         Object[] fifthArguments = y.a(claimKey, y.c(591219911639878521L, key).get(null));
         Method fifthGetter = y.d(824672028315919195L, key);
         Object fifthResult;
         try {
            fifthResult = fifthGetter.invoke(claims, fifthArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String fifthClaim = (String) fifthResult;
         return new TokenCredentials(firstClaim, encoded, thirdClaim, fourthClaim, secondClaim, fifthClaim);
      } catch (Throwable e) {
         return null;
      }
   }

   public CacheEntry withOverrides(String account, String name, Number timeoutSeconds, long key) {
      try {
         long describeKey = key ^ 0x26446fcc41e4L;
         int describeHigh = (int) (describeKey >>> 48);
         int describeMid = (int) (describeKey << 16 >>> 32);
         int describeLow = (int) (describeKey << 48 >>> 48);
         long entryKey = key ^ 0x7e95c85a6b02L;
         long created;
         if (account != null) {
            Object[] noArguments = y.d();
            Method clock = y.d(2514688244787416199L, key);
            try {
               created = (Long) clock.invoke(null, noArguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } else {
            created = y.c(2427993091811055961L, key).getLong(this);
         }
         String resolvedAccount;
         if (account != null) {
            resolvedAccount = account;
         } else {
            Object[] arguments = y.a((char) describeHigh, describeMid, describeLow);
            Method fallback = y.d(2520146473554809860L, key);
            try {
               resolvedAccount = (String) fallback.invoke(this, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return new CacheEntry(created, resolvedAccount, (String) y.c(2429515302873550812L, key).get(this),
               name != null ? name : (String) y.c(2429559694315285738L, key).get(this),
               entryKey, (String) y.c(2429640594928535526L, key).get(this),
               (String) y.c(2429164637477725459L, key).get(this),
               timeoutSeconds != null ? timeoutSeconds.longValue()
                     : y.c(2429249805884707203L, key).getLong(this));
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static CacheEntry withName(CacheEntry entry, String encoded, long key) {
      try {
         long parserKey = key ^ 0x66eca3154e29L;
         int parserHigh = (int) (parserKey >>> 48);
         int parserMid = (int) (parserKey << 16 >>> 32);
         int parserLow = (int) (parserKey << 48 >>> 48);
         long claimKey = key ^ 0x3d12237d0aaL;
         long overrideKey = key ^ 0xcd06088fe4cL;
         Object[] parseArguments = y.a((char) parserHigh, parserMid, encoded, parserLow);
         Method parse = y.d(-2540524147050684814L, key);
         TokenClaims claims;
         try {
            claims = (TokenClaims) parse.invoke(null, parseArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] accountArguments = y.a(claimKey, y.c(-2307379372176704245L, key).get(null));
         Method accountGetter = y.d(-2540394033682287468L, key);
         Object accountResult;
         try {
            accountResult = accountGetter.invoke(claims, accountArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String account = (String) accountResult;

         Object[] nameArguments = y.a(claimKey, y.c(-2307301876224326873L, key).get(null));
         Method nameGetter = y.d(-2540394033682287468L, key);
         Object nameResult;
         try {
            nameResult = nameGetter.invoke(claims, nameArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String name = (String) nameResult;

         Object[] timeoutArguments = y.a(claimKey, y.c(-2307798657533946839L, key).get(null));
         Method timeoutGetter = y.d(-2540394033682287468L, key);
         Object timeout;
         try {
            timeout = timeoutGetter.invoke(claims, timeoutArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] overrideArguments = y.a(account, name, (Number) timeout, overrideKey);
         Method apply = y.d(-2307682147441546461L, key);
         try {
            return (CacheEntry) apply.invoke(entry, overrideArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static CacheEntry create(long key, String nm, String pt, String hs) {
      try {
         long parserKey = key ^ 0x3d27f658795eL;
         int parserHigh = (int) (parserKey >>> 48);
         int parserMid = (int) (parserKey << 16 >>> 32);
         int parserLow = (int) (parserKey << 48 >>> 48);
         long claimKey = key ^ 0x581a777ae7ddL;
         long entryKey = key ^ 0x298efd9fa239L;
         Object[] noArguments = y.d();
         Method clock = y.d(-1450545310674565700L, key);
         long now;
         try {
            now = (Long) clock.invoke(null, noArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         long created = now;
         B[] attributes = CodeWithMeSession.currentAttributes();
         Object[] parseArguments = y.a((char) parserHigh, parserMid, nm, parserLow);
         Method parse = y.d(-1456521452182247163L, key);
         TokenClaims claims;
         try {
            claims = (TokenClaims) parse.invoke(null, parseArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] accountArguments = y.a(claimKey, y.c(-1689464054376379780L, key).get(null));
         Method accountGetter = y.d(-1456370370086616093L, key);
         Object accountResult;
         try {
            accountResult = accountGetter.invoke(claims, accountArguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String account = (String) accountResult;

         String name = account;
         if (attributes != null) {
            if (name == null) {
               return null;
            }
            Object[] nameArguments = y.a(claimKey, y.c(-1689541588985596848L, key).get(null));
            Method nameGetter = y.d(-1456370370086616093L, key);
            Object nameResult;
            try {
               nameResult = nameGetter.invoke(claims, nameArguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            name = (String) nameResult;
         }

         Object timeoutValue = name;
         if (attributes != null) {
            if (timeoutValue == null) {
               return null;
            }
            Object[] timeoutArguments = y.a(claimKey, y.c(-1689317623241776290L, key).get(null));
            Method timeoutGetter = y.d(-1456370370086616093L, key);
            try {
               timeoutValue = timeoutGetter.invoke(claims, timeoutArguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         Number timeout = (Number) timeoutValue;

         String token;
         long timeoutSeconds;
         try {
            Object[] tokenArguments = y.a(claimKey, y.c(-1689172874785087429L, key).get(null));
            Method tokenGetter = y.d(-1456370370086616093L, key);
            Object tokenResult;
            try {
               tokenResult = tokenGetter.invoke(claims, tokenArguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            token = (String) tokenResult;
            timeoutSeconds = timeout != null ? timeout.longValue() : 3600L;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         return new CacheEntry(created, account, token, name, entryKey, pt, hs, timeoutSeconds);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public String toString() {
      try {
         long key = 83623188584895L;
         long describeKey = key ^ 0x49ac74d93b18L;
         Object[] arguments = y.a((char) (int) (describeKey >>> 48), (int) (describeKey << 16 >>> 32),
               (int) (describeKey << 48 >>> 48));
         Method describe = y.d(6342533054894272248L, key);
         String description;
         try {
            description = (String) describe.invoke(this, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return description + "" + (String) y.c(6578405160147629344L, key).get(this) + ""
               + (String) y.c(6578607057167029782L, key).get(this) + ""
               + (String) y.c(6578561513672473882L, key).get(this) + ""
               + (String) y.c(6578157849079816175L, key).get(this) + ""
               + y.c(6578072662405589887L, key).getLong(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean equals(Object o) {
      try {
         long key = 97705605790093L;
         B[] attributes = CodeWithMeSession.currentAttributes();
         Object candidate = this;
         if (attributes != null) {
            if (candidate == o) {
               return true;
            }
            candidate = o;
         }
         if (candidate == null) {
            return false;
         }
         Object compared = getClass();
         if (attributes != null) {
            if (compared != o.getClass()) {
               return false;
            }
            compared = o;
         }
         CacheEntry other = (CacheEntry) compared;

         long ownValue = y.c(-326485782246519987L, key).getLong(this);
         long otherValue = y.c(-326485782246519987L, key).getLong(other);
         int result = ownValue < otherValue ? -1 : ownValue == otherValue ? 0 : 1;
         // Without attributes only the lowest bit of the comparison decides.
         if (attributes == null) {
            return (result & 1) != 0;
         }
         if (result != 0) {
            return false;
         }
         result = ((Map) y.c(-324301439331824995L, key).get(this))
               .equals((Map) y.c(-324301439331824995L, key).get(other)) ? 1 : 0;
         if (result == 0) {
            return false;
         }
         {
            Object[] arguments = y.a(y.c(-326189428266658542L, key).get(this), y.c(-326189428266658542L, key).get(other));
            Method equality = y.d(-573975952206273902L, key);
            try {
               result = ((Boolean) equality.invoke(null, arguments)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         if (result == 0) {
            return false;
         }
         {
            Object[] arguments = y.a(y.c(-325951795508660700L, key).get(this), y.c(-325951795508660700L, key).get(other));
            Method equality = y.d(-573975952206273902L, key);
            try {
               result = ((Boolean) equality.invoke(null, arguments)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         if (result == 0) {
            return false;
         }
         {
            Object[] arguments = y.a(y.c(-326042558044087000L, key).get(this), y.c(-326042558044087000L, key).get(other));
            Method equality = y.d(-573975952206273902L, key);
            try {
               result = ((Boolean) equality.invoke(null, arguments)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         if (result == 0) {
            return false;
         }
         {
            Object[] arguments = y.a(y.c(-326410484183580707L, key).get(this), y.c(-326410484183580707L, key).get(other));
            Method equality = y.d(-573975952206273902L, key);
            try {
               result = ((Boolean) equality.invoke(null, arguments)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return result != 0;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public int hashCode() {
      try {
         long key = 3080314070089L;
         Object[] arguments = y.a(new Object[]{});
         Method hash = y.d(-6431600246555615283L, key);
         try {
            return (Integer) hash.invoke(null, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static void fail(int index) {
      long key = 26805292602987L;
      B[] attributes = CodeWithMeSession.currentAttributes();
      String format;
      switch (index) {
         case 2:
            format = decodeString(401729550 - 16852, 401729550 - 9161, (int) key);
            break;
         default:
            format = decodeString(401729550 - 16851, 401729550 - 22450, (int) key);
            break;
      }
      int argumentCount = index;
      if (attributes != null) {
         switch (index) {
            case 2:
               argumentCount = 2;
               break;
            default:
               argumentCount = 3;
               break;
         }
      }
      Object[] arguments = new Object[argumentCount];
      if (attributes != null) {
         switch (index) {
            case 2:
               arguments[0] = decodeString(401729550 - 16854, 401729550 - 19207, (int) key);
               break;
            default:
               arguments[0] = decodeString(401729550 - 16853, 401729550 + 5794, (int) key);
               break;
         }
      }
      switch (index) {
         case 2:
            arguments[1] = decodeString(401729550 - 16872, 401729550 - 8904, (int) key);
            break;
         default:
            arguments[1] = decodeString(401729550 - 16871, -401729550 - -18325, (int) key);
            if (attributes == null) {
               arguments[1] = decodeString(401729550 - 16872, 401729550 - 8904, (int) key);
            }
            break;
      }
      switch (index) {
         case 2:
            break;
         default:
            arguments[2] = decodeString(401729550 - 16873, 401729550 - 21976, (int) key);
            break;
      }
      String message = String.format(format, arguments);
      RuntimeException exception;
      switch (index) {
         case 2:
            exception = new IllegalStateException(message);
            break;
         default:
            exception = new IllegalArgumentException(message);
            break;
      }
      throw exception;
   }

   private static IllegalArgumentException passThrough(IllegalArgumentException e) {
      return e;
   }

   // Decrypts an entry of the string table once and caches it.
   private static String decodeString(int id, int salt, int key) {
      int index = (id ^ key ^ 0x305c) & 0xffff;
      if (stringCache[index] == null) {
         char[] chars = decodedStrings[index].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0:
               offset = 144;
               break;
            case 1:
               offset = 157;
               break;
            case 2:
               offset = 245;
               break;
            case 3:
               offset = 31;
               break;
            case 4:
               offset = 252;
               break;
            case 5:
               offset = 67;
               break;
            case 6:
               offset = 180;
               break;
            case 7:
               offset = 185;
               break;
            case 8:
               offset = 208;
               break;
            case 9:
               offset = 2;
               break;
            case 10:
               offset = 150;
               break;
            case 11:
               offset = 156;
               break;
            case 12:
               offset = 219;
               break;
            case 13:
               offset = 34;
               break;
            case 14:
               offset = 87;
               break;
            case 15:
               offset = 164;
               break;
            case 16:
               offset = 72;
               break;
            case 17:
               offset = 233;
               break;
            case 18:
               offset = 195;
               break;
            case 19:
               offset = 25;
               break;
            case 20:
               offset = 74;
               break;
            case 21:
               offset = 89;
               break;
            case 22:
               offset = 224;
               break;
            case 23:
               offset = 168;
               break;
            case 24:
               offset = 140;
               break;
            case 25:
               offset = 12;
               break;
            case 26:
               offset = 147;
               break;
            case 27:
               offset = 255;
               break;
            case 28:
               offset = 70;
               break;
            case 29:
               offset = 78;
               break;
            case 30:
               offset = 227;
               break;
            case 31:
               offset = 174;
               break;
            case 32:
               offset = 211;
               break;
            case 33:
               offset = 117;
               break;
            case 34:
               offset = 206;
               break;
            case 35:
               offset = 96;
               break;
            case 36:
               offset = 190;
               break;
            case 37:
               offset = 229;
               break;
            case 38:
               offset = 62;
               break;
            case 39:
               offset = 52;
               break;
            case 40:
               offset = 182;
               break;
            case 41:
               offset = 6;
               break;
            case 42:
               offset = 250;
               break;
            case 43:
               offset = 134;
               break;
            case 44:
               offset = 172;
               break;
            case 45:
               offset = 116;
               break;
            case 46:
               offset = 138;
               break;
            case 47:
               offset = 76;
               break;
            case 48:
               offset = 205;
               break;
            case 49:
               offset = 197;
               break;
            case 50:
               offset = 162;
               break;
            case 51:
               offset = 131;
               break;
            case 52:
               offset = 207;
               break;
            case 53:
               offset = 90;
               break;
            case 54:
               offset = 47;
               break;
            case 55:
               offset = 88;
               break;
            case 56:
               offset = 7;
               break;
            case 57:
               offset = 165;
               break;
            case 58:
               offset = 136;
               break;
            case 59:
               offset = 220;
               break;
            case 60:
               offset = 141;
               break;
            case 61:
               offset = 108;
               break;
            case 62:
               offset = 63;
               break;
            case 63:
               offset = 193;
               break;
            case 64:
               offset = 126;
               break;
            case 65:
               offset = 159;
               break;
            case 66:
               offset = 209;
               break;
            case 67:
               offset = 249;
               break;
            case 68:
               offset = 50;
               break;
            case 69:
               offset = 142;
               break;
            case 70:
               offset = 213;
               break;
            case 71:
               offset = 107;
               break;
            case 72:
               offset = 146;
               break;
            case 73:
               offset = 39;
               break;
            case 74:
               offset = 176;
               break;
            case 75:
               offset = 183;
               break;
            case 76:
               offset = 95;
               break;
            case 77:
               offset = 228;
               break;
            case 78:
               offset = 202;
               break;
            case 79:
               offset = 24;
               break;
            case 80:
               offset = 105;
               break;
            case 81:
               offset = 94;
               break;
            case 82:
               offset = 115;
               break;
            case 83:
               offset = 235;
               break;
            case 84:
               offset = 101;
               break;
            case 85:
               offset = 163;
               break;
            case 86:
               offset = 29;
               break;
            case 87:
               offset = 194;
               break;
            case 88:
               offset = 148;
               break;
            case 89:
               offset = 54;
               break;
            case 90:
               offset = 253;
               break;
            case 91:
               offset = 19;
               break;
            case 92:
               offset = 114;
               break;
            case 93:
               offset = 64;
               break;
            case 94:
               offset = 93;
               break;
            case 95:
               offset = 5;
               break;
            case 96:
               offset = 181;
               break;
            case 97:
               offset = 37;
               break;
            case 98:
               offset = 56;
               break;
            case 99:
               offset = 200;
               break;
            case 100:
               offset = 3;
               break;
            case 101:
               offset = 184;
               break;
            case 102:
               offset = 77;
               break;
            case 103:
               offset = 191;
               break;
            case 104:
               offset = 71;
               break;
            case 105:
               offset = 20;
               break;
            case 106:
               offset = 43;
               break;
            case 107:
               offset = 28;
               break;
            case 108:
               offset = 215;
               break;
            case 109:
               offset = 248;
               break;
            case 110:
               offset = 15;
               break;
            case 111:
               offset = 232;
               break;
            case 112:
               offset = 9;
               break;
            case 113:
               offset = 128;
               break;
            case 114:
               offset = 73;
               break;
            case 115:
               offset = 236;
               break;
            case 116:
               offset = 178;
               break;
            case 117:
               offset = 171;
               break;
            case 118:
               offset = 118;
               break;
            case 119:
               offset = 35;
               break;
            case 120:
               offset = 152;
               break;
            case 121:
               offset = 179;
               break;
            case 122:
               offset = 160;
               break;
            case 123:
               offset = 173;
               break;
            case 124:
               offset = 247;
               break;
            case 125:
               offset = 26;
               break;
            case 126:
               offset = 218;
               break;
            case 127:
               offset = 158;
               break;
            case 128:
               offset = 246;
               break;
            case 129:
               offset = 17;
               break;
            case 130:
               offset = 44;
               break;
            case 131:
               offset = 170;
               break;
            case 132:
               offset = 13;
               break;
            case 133:
               offset = 30;
               break;
            case 134:
               offset = 188;
               break;
            case 135:
               offset = 4;
               break;
            case 136:
               offset = 91;
               break;
            case 137:
               offset = 187;
               break;
            case 138:
               offset = 240;
               break;
            case 139:
               offset = 38;
               break;
            case 140:
               offset = 86;
               break;
            case 141:
               offset = 251;
               break;
            case 142:
               offset = 167;
               break;
            case 143:
               offset = 59;
               break;
            case 144:
               offset = 8;
               break;
            case 145:
               offset = 75;
               break;
            case 146:
               offset = 60;
               break;
            case 147:
               offset = 32;
               break;
            case 148:
               offset = 161;
               break;
            case 149:
               offset = 225;
               break;
            case 150:
               offset = 46;
               break;
            case 151:
               offset = 10;
               break;
            case 152:
               offset = 121;
               break;
            case 153:
               offset = 153;
               break;
            case 154:
               offset = 230;
               break;
            case 155:
               offset = 98;
               break;
            case 156:
               offset = 186;
               break;
            case 157:
               offset = 135;
               break;
            case 158:
               offset = 123;
               break;
            case 159:
               offset = 237;
               break;
            case 160:
               offset = 226;
               break;
            case 161:
               offset = 132;
               break;
            case 162:
               offset = 169;
               break;
            case 163:
               offset = 239;
               break;
            case 164:
               offset = 83;
               break;
            case 165:
               offset = 127;
               break;
            case 166:
               offset = 11;
               break;
            case 167:
               offset = 133;
               break;
            case 168:
               offset = 111;
               break;
            case 169:
               offset = 120;
               break;
            case 170:
               offset = 199;
               break;
            case 171:
               offset = 97;
               break;
            case 172:
               offset = 22;
               break;
            case 173:
               offset = 166;
               break;
            case 174:
               offset = 189;
               break;
            case 175:
               offset = 68;
               break;
            case 176:
               offset = 0;
               break;
            case 177:
               offset = 53;
               break;
            case 178:
               offset = 125;
               break;
            case 179:
               offset = 58;
               break;
            case 180:
               offset = 51;
               break;
            case 181:
               offset = 154;
               break;
            case 182:
               offset = 106;
               break;
            case 183:
               offset = 222;
               break;
            case 184:
               offset = 244;
               break;
            case 185:
               offset = 234;
               break;
            case 186:
               offset = 102;
               break;
            case 187:
               offset = 40;
               break;
            case 188:
               offset = 36;
               break;
            case 189:
               offset = 99;
               break;
            case 190:
               offset = 104;
               break;
            case 191:
               offset = 201;
               break;
            case 192:
               offset = 145;
               break;
            case 193:
               offset = 216;
               break;
            case 194:
               offset = 27;
               break;
            case 195:
               offset = 42;
               break;
            case 196:
               offset = 45;
               break;
            case 197:
               offset = 80;
               break;
            case 198:
               offset = 55;
               break;
            case 199:
               offset = 198;
               break;
            case 200:
               offset = 41;
               break;
            case 201:
               offset = 137;
               break;
            case 202:
               offset = 113;
               break;
            case 203:
               offset = 155;
               break;
            case 204:
               offset = 149;
               break;
            case 205:
               offset = 18;
               break;
            case 206:
               offset = 175;
               break;
            case 207:
               offset = 109;
               break;
            case 208:
               offset = 14;
               break;
            case 209:
               offset = 49;
               break;
            case 210:
               offset = 65;
               break;
            case 211:
               offset = 23;
               break;
            case 212:
               offset = 81;
               break;
            case 213:
               offset = 192;
               break;
            case 214:
               offset = 130;
               break;
            case 215:
               offset = 100;
               break;
            case 216:
               offset = 196;
               break;
            case 217:
               offset = 241;
               break;
            case 218:
               offset = 129;
               break;
            case 219:
               offset = 203;
               break;
            case 220:
               offset = 79;
               break;
            case 221:
               offset = 243;
               break;
            case 222:
               offset = 92;
               break;
            case 223:
               offset = 33;
               break;
            case 224:
               offset = 48;
               break;
            case 225:
               offset = 210;
               break;
            case 226:
               offset = 119;
               break;
            case 227:
               offset = 16;
               break;
            case 228:
               offset = 151;
               break;
            case 229:
               offset = 212;
               break;
            case 230:
               offset = 214;
               break;
            case 231:
               offset = 221;
               break;
            case 232:
               offset = 177;
               break;
            case 233:
               offset = 66;
               break;
            case 234:
               offset = 112;
               break;
            case 235:
               offset = 231;
               break;
            case 236:
               offset = 254;
               break;
            case 237:
               offset = 143;
               break;
            case 238:
               offset = 238;
               break;
            case 239:
               offset = 82;
               break;
            case 240:
               offset = 110;
               break;
            case 241:
               offset = 69;
               break;
            case 242:
               offset = 139;
               break;
            case 243:
               offset = 204;
               break;
            case 244:
               offset = 122;
               break;
            case 245:
               offset = 61;
               break;
            case 246:
               offset = 84;
               break;
            case 247:
               offset = 103;
               break;
            case 248:
               offset = 217;
               break;
            case 249:
               offset = 223;
               break;
            case 250:
               offset = 21;
               break;
            case 251:
               offset = 85;
               break;
            case 252:
               offset = 1;
               break;
            case 253:
               offset = 242;
               break;
            case 254:
               offset = 57;
               break;
            default:
               offset = 124;
               break;
         }
         int seed = salt ^ key;
         int evenKey = (seed & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((seed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int position = 0; position < chars.length; position++) {
            char current = chars[position];
            if (position % 2 == 0) {
               chars[position] = (char) (current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
            } else {
               chars[position] = (char) (current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
            }
         }
         stringCache[index] = new String(chars).intern();
      }
      return stringCache[index];
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
