/*
 * Stores a licensing AssetSource in a file and reads it back, as the AssetStore implementation. On
 * the write side, save puts two 0xFF marker bytes first. It then writes a prefix and a payload
 * chosen by the runtime type of the source, each string stored as UTF-16 low/high byte pairs by
 * writeString; for a LicensedAsset the payload is built by serializeAsset and passed through an
 * encoder. On the read side, readString skips the marker bytes and rebuilds the characters,
 * parseAsset and decodeAsset dispatch on a text prefix, and createAsset and createToken build the
 * results. Most methods reach fields and helpers through MemberTable lookups by a long id plus a
 * per-call key, and every text constant comes from decode, which unmasks an encodedStrings entry
 * once and caches it in stringCache.
 */
package com.intellij.ide.remote2;

import com.intellij.ide.J.B;
import com.intellij.ide.licensing.DecodeException;
import com.intellij.ide.licensing.ProjectRef;
import com.intellij.licensing.data.AssetSource;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.Strings;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.MemberTable;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the project reference, the two dates and three strings handed to the constructor; the
 * methods below read them back through MemberTable field lookups rather than by name, so renaming
 * or reordering fields has to keep those lookups in step.
 */
public final class AssetSerializer implements AssetStore {
  /**
   * Assigned last in the static block, because building it calls decode, which needs
   * encodedStrings and stringCache to be set first.
   */
  private static final Logger LOG;
  private final @NotNull ProjectRef projectRef;
  private final Date issueDate;
  private final Date expiryDate;
  private final String licensee;
  private final String productCode;
  private final String customerName;
  /**
   * Filled once by the static block with at most 20 masked strings that decode unmasks on demand;
   * a decode index outside 0..19 throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] encodedStrings;
  /**
   * Same size as encodedStrings; a slot stays null until decode first unmasks that index, and from
   * then on that cached string is returned.
   */
  private static final String[] stringCache;

  static {
    // Used only when LOG is built, cast to int as decode's key argument.
    long key = 85898371441635L;
    // Twenty slots, so the two blobs together may hold at most twenty segments; one more would
    // overflow count.
    String[] decoded = new String[20];
    int count = 0;
    // two packed blobs of length-prefixed segments, each masked with its own key
    String packed = "";
    int packedLength = packed.length();
    // The first segment's length is fixed here; every later length is read from the character that
    // follows the previous segment.
    int segmentLength = 4;
    // Starts at -1 because the loop pre-increments it, so the first substring begins at index 0.
    int position = -1;
    int mask = 79;
    boolean lastBlob = false;
    // Each pass unmasks one segment. The first blob is exhausted before the flag switches to the
    // second blob, and the loop ends after the second one runs out.
    while (true) {
      // The ++position is evaluated before position + segmentLength, so with position -1 and
      // length 4 this takes substring(0, 4).
      char[] chars = packed.substring(++position, position + segmentLength).toCharArray();
      int j = 0;
      do {
        int salt;
        // The salt cycles with period 7 over the character index and is combined with the blob's
        // mask into one XOR value per character; XOR with the same value twice restores the input.
        switch (j % 7) {
          case 0:
            salt = 97;
            break;
          case 1:
            salt = 76;
            break;
          case 2:
            salt = 71;
            break;
          case 3:
            salt = 47;
            break;
          case 4:
            salt = 111;
            break;
          case 5:
            salt = 83;
            break;
          default:
            salt = 122;
            break;
        }
        chars[j] = (char) (chars[j] ^ (mask ^ salt));
        j++;
      } while (j < chars.length);
      // Interned so equal decoded strings share one instance.
      decoded[count++] = new String(chars).intern();
      // After this step position points at the length character of the next segment. After the
      // first segment it is 0 + 4 = 4, charAt(4) gives the next length, and the next pass reads
      // from index 5.
      position += segmentLength;
      if (position < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      // Reached when the current blob has no more segments; the second blob is processed with its
      // own first length of 23 and mask of 106, and then the loop stops.
      if (lastBlob) {
        break;
      }
      lastBlob = true;
      packed = "";
      packedLength = packed.length();
      segmentLength = 23;
      position = -1;
      mask = 106;
    }
    encodedStrings = decoded;
    stringCache = new String[20];
    // Must stay after the two array assignments above; moving it earlier would make decode read
    // null arrays.
    LOG = Logger.getInstance(decode(974505450 - (char) -22106, -974505450 - -30313, (int) key));
  }

  /**
   * The long key parameter is accepted but not stored or used; licensee may be null as annotated.
   */
  public AssetSerializer(@NotNull ProjectRef projectRef, Date issueDate, Date expiryDate, @Nullable String licensee, @NonNls String productCode, @NonNls long key, @NonNls String customerName) {
    this.projectRef = projectRef;
    this.productCode = productCode;
    this.customerName = customerName;
    this.issueDate = issueDate;
    this.expiryDate = expiryDate;
    this.licensee = licensee;
  }

  @Override
  public boolean exists(long key) {
    try {
      return new File((String) MemberTable.field(-2406777959525220376L, key).get(this)).exists();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean delete(long key) {
    try {
      return FileUtil.delete(new File((String) MemberTable.field(-7941422447948713797L, key).get(this)));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void save(AssetSource source, long key) throws LoadException {
    try {
      long assetKey = key ^ 0x1420717799acL;
      long writeKey = key ^ 0x55892011f778L;
      long serializeKey = key ^ 0x1e821caf6677L;
      long tokenKey = key ^ 0x1e4ad39918dcL;
      B[] attributes = CodeWithMeSession.attributes();
      try {
        // FileOutputStream creates or truncates the file, so an earlier stored value is gone as
        // soon as save starts, even if a later step fails.
        try (OutputStream output = new BufferedOutputStream(new FileOutputStream((String) MemberTable.field(-7771711073998916268L, key).get(this)))) {
          // Two 0xFF bytes form the header; readString discards exactly these two bytes before
          // decoding characters.
          output.write(255);
          output.write(255);
          boolean matches = source instanceof Asset;
          if (attributes != null) {
            if (matches) {
              Asset asset = (Asset) source;
              // Asset branch: the asset's text is fetched by a reflective call with assetKey and
              // written after a decoded prefix in a single write.
              Object[] textArgs = MemberTable.args(assetKey);
              Method textMethod = MemberTable.method(-7689533664086498682L, key);
              String text;
              try {
                text = (String) textMethod.invoke(asset, textArgs);
              } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException here and everywhere below lets the outer
                // catch see the callee's own exception and message.
                throw e.getTargetException();
              }
              Object[] writeArgs = MemberTable.args(output, decode(1455663420 + 32645, 1455663420 + (char) -23030, (int) key) + text, writeKey);
              Method write = MemberTable.method(-7771740408959177529L, key);
              try {
                write.invoke(null, writeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Returning from inside try-with-resources still flushes and closes the stream
              // first.
              return;
            }
            matches = source instanceof LicensedAsset;
          }

          if (key > 0L && attributes != null) {
            if (matches) {
              // LicensedAsset branch: the decoded marker is written as a separate string before
              // the encoded payload.
              Object[] markerArgs = MemberTable.args(output, decode(1455663420 + 32644, 1455663420 + (char) -24761, (int) key), writeKey);
              Method writeMarker = MemberTable.method(-7771740408959177529L, key);
              try {
                writeMarker.invoke(null, markerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] encoderArgs = MemberTable.noArgs();
              // A static no-argument call supplies the encoder object that the encoding call below
              // is invoked on.
              Method encoderMethod = MemberTable.method(-7769719792669217635L, key);
              Object encoder;
              try {
                encoder = encoderMethod.invoke(null, encoderArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The serialization call receives serializeKey and the source cast to LicensedAsset;
              // its byte array is then encoded by the encoder object.
              Object[] serializeArgs = MemberTable.args(serializeKey, (LicensedAsset) source);
              Method serializeMethod = MemberTable.method(-7771581797700848173L, key);
              byte[] serialized;
              try {
                serialized = (byte[]) serializeMethod.invoke(null, serializeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] encodeArgs = MemberTable.args(serialized);
              Method encodeMethod = MemberTable.method(-7772491190376171652L, key);
              Object encoded;
              try {
                encoded = encodeMethod.invoke(encoder, encodeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] writeArgs = MemberTable.args(output, encoded, writeKey);
              Method write = MemberTable.method(-7771740408959177529L, key);
              try {
                write.invoke(null, writeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return;
            }
            matches = source instanceof KeyedAsset;
          }

          if (matches) {
            // KeyedAsset branch: a decoded marker, then a value fetched from the source with
            // tokenKey.
            Object[] markerArgs = MemberTable.args(output, decode(1455663420 + 32647, 1455663420 + (char) -23392, (int) key), writeKey);
            Method writeMarker = MemberTable.method(-7771740408959177529L, key);
            try {
              writeMarker.invoke(null, markerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] valueArgs = MemberTable.args(tokenKey);
            Method valueMethod = MemberTable.method(-7621736031162336510L, key);
            Object value;
            try {
              value = valueMethod.invoke(source, valueArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] writeArgs = MemberTable.args(output, value, writeKey);
            Method write = MemberTable.method(-7771740408959177529L, key);
            try {
              write.invoke(null, writeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        return;
      } catch (Throwable e) {
        Logger logger = (Logger) MemberTable.field(-7773039219209619471L, key).get(null);
        String message = e.getMessage();
        logger.info(decode(1455663420 + 32646, 1455663420 + (char) -24899, (int) key) + message);
        throw new WrappedException(this, e);
      }
    } catch (Throwable t) {
      // Rethrows unchecked, so a WrappedException leaves save as is, not wrapped in a
      // LoadException.
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes title, author and icon name, in that order, as modified UTF-8 strings through
   * DataOutputStream; createAsset reads them back in the same order. Each writeUTF throws
   * UTFDataFormatException when a string encodes to more than 65535 bytes.
   */
  private static byte[] serializeAsset(long key, LicensedAsset asset) throws IOException {
    try {
      long titleKey = key ^ 0x313c97a878b7L;
      long authorKey = key ^ 0x5dd775759f2aL;
      long iconKey = key ^ 0x1d25a5d3d1eeL;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      B[] attributes = CodeWithMeSession.attributes();
      try (DataOutputStream output = new DataOutputStream(bytes)) {
        Object[] titleArgs = MemberTable.args(titleKey);
        Method titleMethod = MemberTable.method(-1089586842529425417L, key);
        String title;
        try {
          title = (String) titleMethod.invoke(asset, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The title gets no null substitution, so a null title makes writeUTF throw
        // NullPointerException.
        output.writeUTF(title);

        Object[] authorArgs = MemberTable.args(authorKey);
        Method authorMethod = MemberTable.method(-1089331736190376829L, key);
        String author;
        try {
          author = (String) authorMethod.invoke(asset, authorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null author becomes the empty string, but only while attributes is non-null; otherwise
        // writeUTF receives null.
        if (attributes != null && author == null) {
          author = "";
        }
        output.writeUTF(author);

        Object[] iconArgs = MemberTable.args(iconKey);
        Method iconMethod = MemberTable.method(-1089418476762689045L, key);
        Object icon;
        try {
          icon = iconMethod.invoke(asset, iconArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameArgs = MemberTable.noArgs();
        Method nameMethod = MemberTable.method(-985560954716731219L, key);
        String iconName;
        try {
          // The icon object is asked for its name by a further no-argument reflective call; a null
          // icon fails there.
          iconName = (String) nameMethod.invoke(icon, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (attributes != null && iconName == null) {
          iconName = "";
        }
        output.writeUTF(iconName);
      }
      // Read after the try block, so closing the DataOutputStream has flushed everything into the
      // byte buffer.
      return bytes.toByteArray();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Chooses a builder by the data's prefix and strips that prefix before passing the rest on; data
   * matching neither prefix gives null. The same decode arguments are used for startsWith and for
   * length, so exactly the prefix is removed.
   */
  private @Nullable AssetSource parseAsset(long key, String data) {
    try {
      long assetKey = key ^ 0x162a0a33896fL;
      // assetKey is split into its top 16 bits, middle 32 bits and low 16 bits, the same split
      // createAsset reverses. Example: 0x0001_0000_0002_0003 gives high 1, middle 2 and low 3.
      int high = (int) (assetKey >>> 48);
      int middle = (int) (assetKey << 16 >>> 32);
      int low = (int) (assetKey << 48 >>> 48);
      long tokenKey = key ^ 0x7f70e18f29dcL;
      B[] attributes = CodeWithMeSession.attributes();
      boolean matches = data.startsWith(decode(-1655020890 - -(char) -8212, 1655020890 - (char) -20102, (int) key));
      // The first prefix is tested only while attributes is non-null; otherwise matches holds that
      // first test when it reaches the second branch.
      if (attributes != null) {
        if (matches) {
          Object[] args = MemberTable.args((char) high,
                  data.substring(decode(-1655020890 - -(char) -8212, 1655020890 - (char) -20102, (int) key).length()),
                  middle, MemberTable.field(-111721766299576481L, key).get(this),
                  MemberTable.field(-111476520406619916L, key).get(this), low);
          Method method = MemberTable.method(-111549916552113816L, key);
          try {
            return (LicensedAsset) method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matches = data.startsWith(decode(-1655020890 - -(char) -8211, 1655020890 - (char) -909, (int) key));
      }

      if (matches) {
        Object[] args = MemberTable.args(tokenKey,
                data.substring(decode(-1655020890 - -(char) -8211, 1655020890 - (char) -909, (int) key).length()),
                MemberTable.field(-111721766299576481L, key).get(this),
                MemberTable.field(-111476520406619916L, key).get(this));
        Method method = MemberTable.method(-112477961686091918L, key);
        try {
          return (LicenseToken) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Writes each char as two bytes, low byte first, with no length prefix or terminator, so a
   * reader has to consume pairs until end of file. For example, 'A' (0x0041) becomes 0x41 then
   * 0x00, and 0x20AC becomes 0xAC then 0x20. An empty string writes nothing, and the key is
   * unused.
   */
  private static void writeString(OutputStream output, String str, long key) throws IOException {
    B[] attributes = CodeWithMeSession.attributes();

    for (int i = 0; i < str.length(); ++i) {
      char ch = str.charAt(i);
      byte b1 = (byte) (ch & 255);
      byte b2 = (byte) (ch >> 8 & 255);
      output.write(b1);
      output.write(b2);
      // With null attributes only the first character is written.
      if (attributes == null) {
        break;
      }
    }
  }

  @Override
  public @Nullable AssetSource read(long key) {
    try {
      long readKey = key ^ 0x1926d1dafc9L;
      long parseKey = key ^ 0x75290df3ae50L;
      try {
        Object[] readArgs = MemberTable.args(readKey);
        Method readMethod = MemberTable.method(5774926518503144975L, key);
        Object text;
        try {
          text = readMethod.invoke(this, readArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] parseArgs = MemberTable.args(parseKey, text);
        Method parseMethod = MemberTable.method(5774473143841550757L, key);
        try {
          return (AssetSource) parseMethod.invoke(this, parseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (FileNotFoundException e) {
        // nothing stored yet
      } catch (Throwable e) {
        ((Logger) MemberTable.field(5775806009095779318L, key).get(null)).info(e.getMessage());
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public @Nullable Asset load(long key) {
    try {
      long readKey = key ^ 0x68fa18e7d77L;
      long decodeKey = key ^ 0x10bab4e65ef9L;
      long normalizeKey = key ^ 0x67f53fb70d7L;
      long fallbackDecodeKey = key ^ 0x58b51f965ba9L;
      B[] attributes = CodeWithMeSession.attributes();
      try {
        Object[] readArgs = MemberTable.args(readKey);
        Method readMethod = MemberTable.method(-9035718320370799439L, key);
        Object text;
        try {
          text = readMethod.invoke(this, readArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] decodeArgs = MemberTable.args(text, decodeKey);
        Method decodeMethod = MemberTable.method(-9035676227001058676L, key);
        try {
          return (Asset) decodeMethod.invoke(null, decodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException missing) {
        // no readable file: take the value from the field, then the environment, then a lookup
        Object[] normalizeArgs = MemberTable.args(MemberTable.field(-9035587926344270905L, key).get(this), normalizeKey);
        Method normalizeMethod = MemberTable.method(-9035527261755327938L, key);
        String value;
        try {
          value = (String) normalizeMethod.invoke(null, normalizeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The environment variable is consulted only when the field gave null and attributes is
        // non-null.
        if (attributes != null && value == null) {
          Object[] envArgs = MemberTable.args(EnvironmentUtil.getValue(decode(1547412420 - 25926, 1547412420 - 16520, (int) key)), normalizeKey);
          Method envNormalize = MemberTable.method(-9035527261755327938L, key);
          try {
            value = (String) envNormalize.invoke(null, envArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key <= 0L) {
            // returned undecoded with a non-positive key
            return (Asset) (Object) value;
          }
          // The static lookup runs only when the environment variable also normalized to null; its
          // second argument is passed as null.
          if (value == null) {
            Object[] lookupArgs = MemberTable.args(decode(1547412420 - 25925, -1547412420 - -(char) -26705, (int) key), null);
            Method lookupMethod = MemberTable.method(-9199193797877379167L, key);
            Object found;
            try {
              found = lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] foundArgs = MemberTable.args(found, normalizeKey);
            Method foundNormalize = MemberTable.method(-9035527261755327938L, key);
            try {
              value = (String) foundNormalize.invoke(null, foundArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        Object[] fallbackArgs = MemberTable.args(value, fallbackDecodeKey);
        Method fallbackDecode = MemberTable.method(-9035423056269875730L, key);
        try {
          return (Asset) fallbackDecode.invoke(null, fallbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable e) {
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * With a positive key and non-null attributes, the value is stripped of Unicode whitespace and
   * lowercased first, and a null value returns null. Example: "  AbC " becomes "abc" before the
   * prefix tests. With a non-positive key the value is tested unchanged.
   */
  private static String normalize(String value, long key) {
    B[] attributes = CodeWithMeSession.attributes();
    if (key > 0L && attributes != null) {
      if (value == null) {
        return null;
      }
      value = Strings.toLowerCase(value.strip());
    }

    // Null attributes return the value untouched, skipping both prefix tests.
    if (attributes == null) {
      return value;
    }
    // The value is kept when it starts with either decoded prefix; anything else normalizes to
    // null.
    if (value.startsWith(decode(264237120 + 24167, -264237120 - 7377, (int) key))) {
      return value;
    }
    if (!value.startsWith(decode(264237120 + 24166, -264237120 - 10277, (int) key))) {
      return null;
    }
    return value;
  }

  /**
   * Splits the data with StringTokenizer on decoded delimiter characters and uses only the first
   * token. With a positive key, that token has to start with a decoded prefix, which is cut off
   * before the remainder is decoded with assetKey.
   */
  private static @Nullable Asset decodeAsset(String data, long key) {
    try {
      long assetKey = key ^ 0x480fab700550L;
      B[] attributes = CodeWithMeSession.attributes();
      StringTokenizer tokenizer = new StringTokenizer(data, decode(-388098270 + -(char) -18793, 388098270 + (char) -26092, (int) key));
      if (attributes != null) {
        Object[] hasMoreArgs = MemberTable.noArgs();
        Method hasMoreMethod = MemberTable.method(-2565000019439131240L, key);
        boolean hasMore;
        try {
          hasMore = (Boolean) hasMoreMethod.invoke(tokenizer, hasMoreArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // StringTokenizer.nextToken throws NoSuchElementException when no token is left, so data
        // made only of delimiters returns null here instead.
        if (!hasMore) {
          return null;
        }
      }

      Object[] nextArgs = MemberTable.noArgs();
      Method nextMethod = MemberTable.method(-2564939050998519490L, key);
      String token;
      try {
        token = (String) nextMethod.invoke(tokenizer, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && attributes != null && token == null) {
        return null;
      }

      int offset = -388098270 + -(char) -18792;
      // For a positive key, offset becomes the prefix length so that only the text after the
      // prefix is decoded; with non-null attributes, a token lacking the prefix returns null.
      if (key > 0L) {
        String prefix = decode(offset, 388229340 - (char) -565, (int) key);
        if (attributes != null) {
          if (!token.startsWith(prefix)) {
            return null;
          }
          prefix = decode(-388098270 + -(char) -18792, 388229340 - (char) -565, (int) key);
        }
        offset = prefix.length();
      }

      Object[] args = MemberTable.args(token.substring(offset), assetKey);
      Method method = MemberTable.method(-2566301780358022377L, key);
      try {
        return (Asset) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Opens the field-held path, drops the two header bytes and rebuilds each char as (high << 8) +
   * low. Example: bytes 0xAC, 0x20 give 0x20AC. Reading stops at end of file, and a trailing odd
   * byte is dropped.
   */
  private String readString(long key) throws IOException {
    try {
      B[] attributes = CodeWithMeSession.attributes();
      String text;
      try (InputStream input = new BufferedInputStream(new FileInputStream((String) MemberTable.field(-6243073644180705L, key).get(this)))) {
        // skip the two marker bytes written by save
        input.read();
        input.read();
        StringBuilder builder = new StringBuilder();
        while (true) {
          int low = input.read();
          if (low == -1) {
            break;
          }
          int high = input.read();
          // Characters are appended only for a positive key with non-null attributes; otherwise
          // the result is empty.
          if (key > 0L && attributes != null) {
            if (high == -1) {
              break;
            }
            builder.append((char) ((high << 8) + low));
          }
          // With null attributes the loop stops after the first pair.
          if (attributes == null) {
            break;
          }
        }
        text = builder.toString();
      }
      return text;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds a LicenseToken from the data, a value fetched from a field-held object and the two
   * dates. A DecodeException is logged and turned into null instead of being thrown.
   */
  private LicenseToken createToken(long key, String data, Date issued, Date expires) {
    try {
      long valueKey = key ^ 0x5b865ae8622cL;
      long tokenKey = key ^ 0xc2798b548bbL;
      long detailKey = key ^ 0x68281942eed0L;
      B[] attributes = CodeWithMeSession.attributes();
      try {
        Object holder = MemberTable.field(-2907063552577672601L, key).get(this);
        Object[] valueArgs = MemberTable.args(valueKey);
        Method valueMethod = MemberTable.method(-3069555147567593297L, key);
        String value;
        try {
          value = (String) valueMethod.invoke(holder, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new LicenseToken(data, tokenKey, value, issued, expires);
      } catch (DecodeException failure) {
        // The exception's detail text is fetched reflectively with detailKey before the log
        // message is built from its message.
        Object[] detailArgs = MemberTable.args(detailKey);
        Method detailMethod = MemberTable.method(-3044906402787491035L, key);
        String detail;
        try {
          detail = (String) detailMethod.invoke(failure, detailArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        StringBuilder builder = new StringBuilder(failure.getMessage());
        // With null attributes a decode failure returns null without logging.
        if (attributes == null) {
          return null;
        }
        // holds the logger, or the detail itself with a non-positive key
        Object target = detail;
        // With a positive key, a non-null detail is appended after a decoded separator and the
        // message goes to the logger held in a static field.
        if (key > 0L) {
          if (detail != null) {
            builder.append(decode(2094236460 + (char) -6118, -2094236460 + -(char) -30744, (int) key)).append(detail);
          }
          target = MemberTable.field(-2906015076122823558L, key).get(null);
        }
        ((Logger) target).info(builder.toString());
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Reassembles the key split by parseAsset: high fills the top 16 bits, middle << 32 >>> 16
   * places the 32 middle bits, which also drops any sign extension, and the low 16 bits come last.
   * Example: high 1, middle 2, low 3 gives 0x0001_0000_0002_0003.
   */
  private LicensedAsset createAsset(char high, String data, int middle, Date issued, Date expires, int low) {
    try {
      long key = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
      long assetKey = key ^ 0x626f110d8b03L;
      long detailKey = key ^ 0x172f2fe4e63L;
      B[] attributes = CodeWithMeSession.attributes();
      try {
        Object[] decoderArgs = MemberTable.noArgs();
        // A static no-argument call supplies the decoder; decoding the data with it gives the
        // bytes written by serializeAsset.
        Method decoderMethod = MemberTable.method(8551019711843788426L, key);
        Object decoder;
        try {
          decoder = decoderMethod.invoke(null, decoderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] decodeArgs = MemberTable.args(data);
        Method decodeMethod = MemberTable.method(8582457669104517235L, key);
        byte[] bytes;
        try {
          bytes = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        LicensedAsset asset;
        try (DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes))) {
          // Read in the order serializeAsset wrote them. Truncated bytes make readUTF throw
          // EOFException, which ends in the Throwable catch below.
          String title = input.readUTF();
          String author = input.readUTF();
          String icon = input.readUTF();
          // The icon name is wrapped in an EncodedAsset, and a field value joins the dates and the
          // two strings as factory arguments.
          Object[] createArgs = MemberTable.args(assetKey, author, title,
                  MemberTable.field(8582559355807976148L, key).get(this), issued, expires,
                  new EncodedAsset(icon));
          Method createMethod = MemberTable.method(8568988616950955465L, key);
          try {
            asset = (LicensedAsset) createMethod.invoke(null, createArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return asset;
      } catch (DecodeException failure) {
        Object[] detailArgs = MemberTable.args(detailKey);
        Method detailMethod = MemberTable.method(8434459905644471190L, key);
        String detail;
        try {
          detail = (String) detailMethod.invoke(failure, detailArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        StringBuilder builder = new StringBuilder(failure.getMessage());
        if (attributes == null) {
          return null;
        }
        // holds the logger, or the detail itself with a negative middle part
        Object target = detail;
        // Unlike createToken, this test uses the middle part: a non-negative middle appends a
        // non-null detail and logs through the static logger field.
        if (middle >= 0) {
          if (detail != null) {
            builder.append(decode(-1754765160 - -25436, 1754765160 - 26686, (int) key)).append(detail);
          }
          target = MemberTable.field(8581798161670493385L, key).get(null);
        }
        ((Logger) target).info(builder.toString());
      } catch (Throwable e) {
        ((Logger) MemberTable.field(8581798161670493385L, key).get(null))
                .info(decode(-1754765160 - -25439, 1754765160 - 6876, (int) key));
      }
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the string for index (selector ^ key ^ 0xffffbfa8) & 0xffff, which has to fall in
   * 0..19. The first call for an index unmasks and caches it; later calls return the cached string
   * whatever mask and key they pass.
   */
  private static String decode(int selector, int mask, int key) {
    int index = (selector ^ key ^ 0xffffbfa8) & 0xffff;
    if (stringCache[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();

      int seed;
      // The seed is picked from the low byte of the still-masked first character through a
      // 256-entry table.
      switch (chars[0] & 255) {
        case 0:
          seed = 141;
          break;
        case 1:
          seed = 196;
          break;
        case 2:
          seed = 234;
          break;
        case 3:
          seed = 233;
          break;
        case 4:
          seed = 119;
          break;
        case 5:
          seed = 95;
          break;
        case 6:
          seed = 103;
          break;
        case 7:
          seed = 111;
          break;
        case 8:
          seed = 7;
          break;
        case 9:
          seed = 242;
          break;
        case 10:
          seed = 78;
          break;
        case 11:
          seed = 167;
          break;
        case 12:
          seed = 244;
          break;
        case 13:
          seed = 19;
          break;
        case 14:
          seed = 117;
          break;
        case 15:
          seed = 228;
          break;
        case 16:
          seed = 46;
          break;
        case 17:
          seed = 248;
          break;
        case 18:
          seed = 102;
          break;
        case 19:
          seed = 161;
          break;
        case 20:
          seed = 138;
          break;
        case 21:
          seed = 85;
          break;
        case 22:
          seed = 219;
          break;
        case 23:
          seed = 174;
          break;
        case 24:
          seed = 80;
          break;
        case 25:
          seed = 52;
          break;
        case 26:
          seed = 75;
          break;
        case 27:
          seed = 230;
          break;
        case 28:
          seed = 82;
          break;
        case 29:
          seed = 188;
          break;
        case 30:
          seed = 56;
          break;
        case 31:
          seed = 8;
          break;
        case 32:
          seed = 146;
          break;
        case 33:
          seed = 181;
          break;
        case 34:
          seed = 209;
          break;
        case 35:
          seed = 66;
          break;
        case 36:
          seed = 50;
          break;
        case 37:
          seed = 180;
          break;
        case 38:
          seed = 128;
          break;
        case 39:
          seed = 206;
          break;
        case 40:
          seed = 201;
          break;
        case 41:
          seed = 163;
          break;
        case 42:
          seed = 112;
          break;
        case 43:
          seed = 55;
          break;
        case 44:
          seed = 120;
          break;
        case 45:
          seed = 68;
          break;
        case 46:
          seed = 127;
          break;
        case 47:
          seed = 176;
          break;
        case 48:
          seed = 113;
          break;
        case 49:
          seed = 115;
          break;
        case 50:
          seed = 100;
          break;
        case 51:
          seed = 192;
          break;
        case 52:
          seed = 88;
          break;
        case 53:
          seed = 59;
          break;
        case 54:
          seed = 22;
          break;
        case 55:
          seed = 110;
          break;
        case 56:
          seed = 136;
          break;
        case 57:
          seed = 177;
          break;
        case 58:
          seed = 124;
          break;
        case 59:
          seed = 202;
          break;
        case 60:
          seed = 238;
          break;
        case 61:
          seed = 11;
          break;
        case 62:
          seed = 86;
          break;
        case 63:
          seed = 58;
          break;
        case 64:
          seed = 168;
          break;
        case 65:
          seed = 60;
          break;
        case 66:
          seed = 153;
          break;
        case 67:
          seed = 67;
          break;
        case 68:
          seed = 114;
          break;
        case 69:
          seed = 98;
          break;
        case 70:
          seed = 144;
          break;
        case 71:
          seed = 200;
          break;
        case 72:
          seed = 99;
          break;
        case 73:
          seed = 71;
          break;
        case 74:
          seed = 26;
          break;
        case 75:
          seed = 39;
          break;
        case 76:
          seed = 65;
          break;
        case 77:
          seed = 20;
          break;
        case 78:
          seed = 123;
          break;
        case 79:
          seed = 16;
          break;
        case 80:
          seed = 165;
          break;
        case 81:
          seed = 125;
          break;
        case 82:
          seed = 5;
          break;
        case 83:
          seed = 34;
          break;
        case 84:
          seed = 173;
          break;
        case 85:
          seed = 205;
          break;
        case 86:
          seed = 18;
          break;
        case 87:
          seed = 179;
          break;
        case 88:
          seed = 12;
          break;
        case 89:
          seed = 44;
          break;
        case 90:
          seed = 182;
          break;
        case 91:
          seed = 178;
          break;
        case 92:
          seed = 220;
          break;
        case 93:
          seed = 130;
          break;
        case 94:
          seed = 126;
          break;
        case 95:
          seed = 147;
          break;
        case 96:
          seed = 148;
          break;
        case 97:
          seed = 218;
          break;
        case 98:
          seed = 190;
          break;
        case 99:
          seed = 189;
          break;
        case 100:
          seed = 191;
          break;
        case 101:
          seed = 135;
          break;
        case 102:
          seed = 203;
          break;
        case 103:
          seed = 122;
          break;
        case 104:
          seed = 210;
          break;
        case 105:
          seed = 252;
          break;
        case 106:
          seed = 151;
          break;
        case 107:
          seed = 227;
          break;
        case 108:
          seed = 224;
          break;
        case 109:
          seed = 133;
          break;
        case 110:
          seed = 0;
          break;
        case 111:
          seed = 43;
          break;
        case 112:
          seed = 70;
          break;
        case 113:
          seed = 53;
          break;
        case 114:
          seed = 158;
          break;
        case 115:
          seed = 185;
          break;
        case 116:
          seed = 143;
          break;
        case 117:
          seed = 109;
          break;
        case 118:
          seed = 145;
          break;
        case 119:
          seed = 62;
          break;
        case 120:
          seed = 250;
          break;
        case 121:
          seed = 37;
          break;
        case 122:
          seed = 150;
          break;
        case 123:
          seed = 162;
          break;
        case 124:
          seed = 15;
          break;
        case 125:
          seed = 139;
          break;
        case 126:
          seed = 35;
          break;
        case 127:
          seed = 134;
          break;
        case 128:
          seed = 108;
          break;
        case 129:
          seed = 239;
          break;
        case 130:
          seed = 199;
          break;
        case 131:
          seed = 73;
          break;
        case 132:
          seed = 32;
          break;
        case 133:
          seed = 10;
          break;
        case 134:
          seed = 216;
          break;
        case 135:
          seed = 169;
          break;
        case 136:
          seed = 222;
          break;
        case 137:
          seed = 107;
          break;
        case 138:
          seed = 208;
          break;
        case 139:
          seed = 152;
          break;
        case 140:
          seed = 170;
          break;
        case 141:
          seed = 195;
          break;
        case 142:
          seed = 142;
          break;
        case 143:
          seed = 49;
          break;
        case 144:
          seed = 3;
          break;
        case 145:
          seed = 193;
          break;
        case 146:
          seed = 251;
          break;
        case 147:
          seed = 2;
          break;
        case 148:
          seed = 187;
          break;
        case 149:
          seed = 31;
          break;
        case 150:
          seed = 160;
          break;
        case 151:
          seed = 104;
          break;
        case 152:
          seed = 24;
          break;
        case 153:
          seed = 240;
          break;
        case 154:
          seed = 215;
          break;
        case 155:
          seed = 225;
          break;
        case 156:
          seed = 4;
          break;
        case 157:
          seed = 249;
          break;
        case 158:
          seed = 9;
          break;
        case 159:
          seed = 36;
          break;
        case 160:
          seed = 254;
          break;
        case 161:
          seed = 41;
          break;
        case 162:
          seed = 155;
          break;
        case 163:
          seed = 101;
          break;
        case 164:
          seed = 33;
          break;
        case 165:
          seed = 94;
          break;
        case 166:
          seed = 72;
          break;
        case 167:
          seed = 226;
          break;
        case 168:
          seed = 48;
          break;
        case 169:
          seed = 23;
          break;
        case 170:
          seed = 83;
          break;
        case 171:
          seed = 42;
          break;
        case 172:
          seed = 121;
          break;
        case 173:
          seed = 132;
          break;
        case 174:
          seed = 30;
          break;
        case 175:
          seed = 157;
          break;
        case 176:
          seed = 140;
          break;
        case 177:
          seed = 255;
          break;
        case 178:
          seed = 245;
          break;
        case 179:
          seed = 211;
          break;
        case 180:
          seed = 194;
          break;
        case 181:
          seed = 159;
          break;
        case 182:
          seed = 27;
          break;
        case 183:
          seed = 231;
          break;
        case 184:
          seed = 17;
          break;
        case 185:
          seed = 74;
          break;
        case 186:
          seed = 81;
          break;
        case 187:
          seed = 14;
          break;
        case 188:
          seed = 237;
          break;
        case 189:
          seed = 76;
          break;
        case 190:
          seed = 90;
          break;
        case 191:
          seed = 69;
          break;
        case 192:
          seed = 64;
          break;
        case 193:
          seed = 184;
          break;
        case 194:
          seed = 198;
          break;
        case 195:
          seed = 61;
          break;
        case 196:
          seed = 54;
          break;
        case 197:
          seed = 13;
          break;
        case 198:
          seed = 45;
          break;
        case 199:
          seed = 93;
          break;
        case 200:
          seed = 21;
          break;
        case 201:
          seed = 38;
          break;
        case 202:
          seed = 221;
          break;
        case 203:
          seed = 171;
          break;
        case 204:
          seed = 92;
          break;
        case 205:
          seed = 204;
          break;
        case 206:
          seed = 247;
          break;
        case 207:
          seed = 106;
          break;
        case 208:
          seed = 57;
          break;
        case 209:
          seed = 51;
          break;
        case 210:
          seed = 1;
          break;
        case 211:
          seed = 105;
          break;
        case 212:
          seed = 164;
          break;
        case 213:
          seed = 96;
          break;
        case 214:
          seed = 212;
          break;
        case 215:
          seed = 129;
          break;
        case 216:
          seed = 40;
          break;
        case 217:
          seed = 28;
          break;
        case 218:
          seed = 207;
          break;
        case 219:
          seed = 223;
          break;
        case 220:
          seed = 131;
          break;
        case 221:
          seed = 77;
          break;
        case 222:
          seed = 156;
          break;
        case 223:
          seed = 183;
          break;
        case 224:
          seed = 217;
          break;
        case 225:
          seed = 118;
          break;
        case 226:
          seed = 149;
          break;
        case 227:
          seed = 253;
          break;
        case 228:
          seed = 229;
          break;
        case 229:
          seed = 116;
          break;
        case 230:
          seed = 154;
          break;
        case 231:
          seed = 213;
          break;
        case 232:
          seed = 89;
          break;
        case 233:
          seed = 91;
          break;
        case 234:
          seed = 241;
          break;
        case 235:
          seed = 79;
          break;
        case 236:
          seed = 236;
          break;
        case 237:
          seed = 97;
          break;
        case 238:
          seed = 25;
          break;
        case 239:
          seed = 6;
          break;
        case 240:
          seed = 47;
          break;
        case 241:
          seed = 235;
          break;
        case 242:
          seed = 137;
          break;
        case 243:
          seed = 186;
          break;
        case 244:
          seed = 243;
          break;
        case 245:
          seed = 63;
          break;
        case 246:
          seed = 232;
          break;
        case 247:
          seed = 166;
          break;
        case 248:
          seed = 175;
          break;
        case 249:
          seed = 29;
          break;
        case 250:
          seed = 197;
          break;
        case 251:
          seed = 172;
          break;
        case 252:
          seed = 246;
          break;
        case 253:
          seed = 84;
          break;
        case 254:
          seed = 214;
          break;
        default:
          seed = 87;
          break;
      }

      // The even-position key starts from the low byte of mask ^ key and the odd-position key from
      // its second byte, each minus the seed and wrapped into 0..255. Example: byte 10 with seed
      // 20 gives -10 and then 246.
      int mixed = mask ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the char just unmasked; for example, 0b00000001
      // rotates to 0b00100000. Each later char therefore depends on the unmasked text before it,
      // and only the low byte of every char is changed.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      stringCache[index] = new String(chars).intern();
    }

    return stringCache[index];
  }

  /**
   * Throws any Throwable without declaring it, because the cast to T is erased. The declared
   * RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy flow analysis;
   * the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
