/*
 * Walks a JSON byte array token by token with Jackson's streaming parser and reports each object
 * entry and exit, each array entry and exit, and each scalar to a Filter. walkObject, walkArray,
 * walkFields and walkValue recurse into one another to do the walk. A false answer from a scalar
 * or exit callback throws StopParsing, which parseJson catches, so the walk ends early and the
 * filter is still returned. A false answer from enterObject or enterArray skips that container
 * with skipChildren instead of stopping. Each method derives its callees' long keys by XOR with
 * constants, and some keys travel split into a char and two ints. Messages for unexpected tokens
 * come from a string table built in the static initializer and cached by decodeString.
 */
package com.intellij.ide.remote2;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.jetbrains.annotations.ApiStatus;

/**
 * Walks JSON input with Jackson's streaming {@link JsonParser} and reports objects, arrays and
 * scalar values to a {@link Filter}. The filter decides whether an object or array is entered or
 * skipped, and a {@link StopParsing} thrown during the walk ends it early.
 *
 * <p>The {@code long} key parameters (and their split {@code char}/{@code int} forms) are passed
 * through to the callees, which expect them.
 */
@ApiStatus.Internal
public final class JsonWalker {

  /**
   * Same as {@link #readStringValue} without a field name.
   */
  public static Object invokeWithBytes(byte[] bytes, ValueConsumer consumer, long key) throws Throwable {
    // A null name goes to the FieldLookup constructor. The key is XORed here so that
    // readStringValue gets the key it derives its own keys from.
    return readStringValue(key ^ 0x5002d414272eL, bytes, consumer, (String) null);
  }

  /**
   * Walks {@code bytes} with a {@link FieldLookup} for {@code name} and returns what it captured.
   */
  public static Object readStringValue(long key, byte[] bytes, ValueConsumer consumer, String name) throws Throwable {
    // The cast holds because parseJson returns the same filter instance it was given, also when
    // the walk is cut short by StopParsing.
    FieldLookup lookup = (FieldLookup) parseJson(bytes, key ^ 0x4c9912f0fb5aL,
                                                 new FieldLookup(key ^ 0x4c6e3d6081eaL, name, consumer));
    // The cast means result must hold a String or null once the walk ends; any other type raises
    // ClassCastException here.
    return (String) lookup.result;
  }

  /**
   * Walks {@code bytes} with an {@link ArrayCallback} over the given consumers and returns its result.
   */
  public static Object dispatchVarargs(long key, byte[] bytes, ValueConsumer consumer, ValueConsumer... consumers)
    throws Throwable {
    long callbackKey = key ^ 0x7885700f3085L;
    long parseKey = key ^ 0x3e493af0c511L;
    long resultKey = key ^ 0x14ef7cf8399cL;
    // Splits the 64-bit key into its top 16 bits, bits 16 to 47 and its low 16 bits. For example,
    // 0x0001_0000_0002_0003 gives high 1, mid 2 and low 3; walkValue and walkFields rebuild a long
    // from the same three parts.
    int resultKeyHigh = (int) (resultKey >>> 48);
    int resultKeyMid = (int) (resultKey << 16 >>> 32);
    int resultKeyLow = (int) (resultKey << 48 >>> 48);
    // parseKey and callbackKey come from different constants, so the parser walk and the callback
    // each receive their own key.
    ArrayCallback cb = (ArrayCallback) parseJson(bytes, parseKey, new ArrayCallback(consumers, consumer, callbackKey));
    // The result key goes in split form, in the same high, mid and low order as computed above.
    return cb.getResult((char) resultKeyHigh, resultKeyMid, resultKeyLow);
  }

  /**
   * Top-level entry point: the root value must be an object. Returns {@code filter}.
   */
  public static Filter parseJson(byte[] bytes, long key, Filter filter) throws Throwable {
    // walkObject receives a key derived from parseJson's key, never the raw key itself.
    long objectKey = key ^ 0x3047ec9a9c00L;
    // try-with-resources closes the parser on normal return, on StopParsing and on any other
    // exception.
    try (JsonParser p = new JsonFactory().createParser(bytes)) {
      // Empty input makes nextToken return null; then no callback runs and the untouched filter is
      // returned. Any non-null first token must be START_OBJECT, or walkObject reports it as
      // unexpected.
      if (p.nextToken() != null) {
        walkObject(null, objectKey, p, filter);
      }
    }
    catch (StopParsing ignored) {
    }

    // The caller reads what the filter collected, whether or not a callback stopped the walk
    // early.
    return filter;
  }

  /**
   * Walks a single value (scalar, object or array) and advances {@code p} past it.
   */
  private static void walkValue(
    char keyHigh,
    String currentName,
    JsonParser p,
    int keyMid,
    int keyLow,
    Filter filter
  ) throws IOException {
    // Rebuilds the long from its three parts. The mid int is shifted left 32 to drop its sign
    // extension, then right 16 into bits 16 to 47. The low int is masked to 16 bits by the 48-bit
    // shifts. High 1, mid 2, low 3 gives back 0x0001_0000_0002_0003.
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long scalarKey = key ^ 0x6201ec49a5eaL;
    long objectKey = key ^ 0x5a50c74914a7L;
    long arrayKey = key ^ 0x1c77654a0492L;
    // Precondition: the caller has already moved the parser onto the value's first token, a
    // FIELD_NAME's value or an array element.
    JsonToken token = p.currentToken();
    if (token.isScalarValue()) {
      // An accepted scalar is stepped over, so the caller's loop sees the token after it. A
      // refused one ends the whole walk through StopParsing, which parseJson catches.
      if (filter.acceptValue(currentName, scalarKey, p.getText())) {
        p.nextToken();
        return;
      }
      throw new StopParsing();
    }
    else if (token == JsonToken.START_OBJECT) {
      walkObject(currentName, objectKey, p, filter);
    }
    else if (token == JsonToken.START_ARRAY) {
      walkArray(arrayKey, currentName, p, filter);
    }
    else {
      // Any other token, such as a stray FIELD_NAME or an end token, becomes a parse error. Its
      // message is a decoded table entry followed by the token name.
      throwParseError(decodeString(-773313000 - -18139, 773313000 - 17456, (int) key) + token.name());
    }
  }

  /**
   * Walks an object; its fields are visited only if the filter enters it, otherwise it is skipped.
   */
  private static void walkObject(
    String currentName,
    long key,
    JsonParser p,
    Filter filter
  ) throws IOException {
    // The enter and fields keys are split for the char-and-int parameters of enterObject and
    // walkFields. The exit and error keys stay whole.
    long enterKey = key ^ 0x3535e8b4a5b0L;
    int enterKeyHigh = (int) (enterKey >>> 48);
    int enterKeyMid = (int) (enterKey << 16 >>> 32);
    int enterKeyLow = (int) (enterKey << 48 >>> 48);
    long fieldsKey = key ^ 0x5a5e31641345L;
    int fieldsKeyHigh = (int) (fieldsKey >>> 48);
    int fieldsKeyMid = (int) (fieldsKey << 16 >>> 32);
    int fieldsKeyLow = (int) (fieldsKey << 48 >>> 48);
    long exitKey = key ^ 0x2ac9f9f85870L;
    long errorKey = key ^ 0x219f81035d49L;
    JsonToken token = p.currentToken();
    // The current token must be START_OBJECT. unexpectedToken ends by throwing, so the walk does
    // not go on past this check.
    if (token != JsonToken.START_OBJECT) {
      unexpectedToken(token, errorKey);
      return;
    }
    if (filter.enterObject((char) enterKeyHigh, currentName, enterKeyMid, enterKeyLow)) {
      // Steps past START_OBJECT onto the first FIELD_NAME or onto END_OBJECT for an empty object,
      // which is where walkFields expects to start.
      p.nextToken();
      walkFields(p, filter, (char) fieldsKeyHigh, fieldsKeyMid, fieldsKeyLow);
    }
    else {
      // skipChildren leaves the parser on the matching END_OBJECT, so both branches reach the same
      // end check below.
      p.skipChildren();
    }
    token = p.currentToken();
    if (token == JsonToken.END_OBJECT) {
      // On acceptance the parser steps past END_OBJECT, so the enclosing loop sees the next
      // sibling or its own end token. Refusal stops the walk.
      if (filter.exitObject(currentName, exitKey)) {
        p.nextToken();
        return;
      }
      throw new StopParsing();
    }
    // Reached when walkFields returned on END_ARRAY rather than END_OBJECT.
    unexpectedToken(token, errorKey);
  }

  /**
   * Walks an array; its elements are visited only if the filter enters it, otherwise it is skipped.
   */
  private static void walkArray(
    long key,
    String currentName,
    JsonParser p,
    Filter filter
  ) throws IOException {
    // These keys mirror walkObject's: enter and value keys are split for their char-and-int
    // callees, while exit and error keys stay whole.
    long enterKey = key ^ 0x603029bff4ecL;
    int enterKeyHigh = (int) (enterKey >>> 48);
    int enterKeyMid = (int) (enterKey << 16 >>> 32);
    int enterKeyLow = (int) (enterKey << 48 >>> 48);
    long valueKey = key ^ 0x1c77654a0492L;
    int valueKeyHigh = (int) (valueKey >>> 48);
    int valueKeyMid = (int) (valueKey << 16 >>> 32);
    int valueKeyLow = (int) (valueKey << 48 >>> 48);
    long exitKey = key ^ 0x77afd6793908L;
    long errorKey = key ^ 0x67b823004d7cL;
    JsonToken token = p.currentToken();
    // The current token must be START_ARRAY; otherwise the error path throws.
    if (token != JsonToken.START_ARRAY) {
      unexpectedToken(token, errorKey);
      return;
    }
    if (filter.enterArray((char) enterKeyHigh, enterKeyMid, enterKeyLow, currentName)) {
      // Moves onto the first element, or straight onto END_ARRAY for an empty array, in which case
      // the loop body never runs.
      p.nextToken();
      // Each walkValue call leaves the parser on the token after its element, so the loop advances
      // and ends at END_ARRAY.
      while (p.currentToken() != JsonToken.END_ARRAY) {
        // array elements have no field name
        walkValue((char) valueKeyHigh, null, p, valueKeyMid, valueKeyLow, filter);
      }
    }
    else {
      // Leaves the parser on the matching END_ARRAY, as the element loop would.
      p.skipChildren();
    }
    token = p.currentToken();
    if (token == JsonToken.END_ARRAY) {
      // Acceptance steps past END_ARRAY for the caller; refusal throws StopParsing and ends the
      // walk.
      if (filter.exitArray(currentName, exitKey)) {
        p.nextToken();
        return;
      }
      throw new StopParsing();
    }
    unexpectedToken(token, errorKey);
  }

  /**
   * Walks the fields of an object until its end token.
   */
  private static void walkFields(JsonParser p, Filter filter, char keyHigh, int keyMid, int keyLow) throws IOException {
    // Rebuilds walkObject's fields key from its three parts, as walkValue does.
    long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long valueKey = key ^ 0xef62d07e2L;
    int valueKeyHigh = (int) (valueKey >>> 48);
    int valueKeyMid = (int) (valueKey << 16 >>> 32);
    int valueKeyLow = (int) (valueKey << 48 >>> 48);
    long errorKey = key ^ 0x7bc1b0674e0cL;
    // Runs until an end token returns; every other path either advances the parser through
    // walkValue or throws.
    while (true) {
      JsonToken t = p.currentToken();
      if (t == JsonToken.FIELD_NAME) {
        // The name is read before nextToken, because nextToken moves the parser onto the value and
        // away from the FIELD_NAME.
        String next = p.getCurrentName();
        p.nextToken();
        walkValue((char) valueKeyHigh, next, p, valueKeyMid, valueKeyLow, filter);
      }
      else if (t == JsonToken.END_OBJECT || t == JsonToken.END_ARRAY) {
        return;
      }
      else {
        // unexpectedToken throws, so an unexpected token cannot make this loop spin.
        unexpectedToken(t, errorKey);
      }
    }
  }

  /**
   * The message is a decoded table entry followed by the token's enum name, and the int cast
   * passes only the key's low 32 bits.
   */
  private static void unexpectedToken(JsonToken token, long key) throws IOException {
    throwParseError(decodeString(-1750964130 - 11074, -1750964130 - -239, (int) key) + token.name());
  }

  // Always throws.
  private static void throwParseError(String description) throws IOException {
    // Both parse-error paths end here, so the message is only ever built in the callers above.
    throw new DispatchException(description);
  }

  // Decodes the packed string table.
  static {
    // Reads segments of xor: the first is 17 chars long, and the length of each later one is the
    // char right after the segment before it.
    String xor = "";
    int start = 0;
    int end = xor.length();
    String[] strings = new String[2];
    int x = -1;
    int n = 17;
    while (true) {
      x++;
      char[] chars = xor.substring(x, x + n).toCharArray();
      int i = 0;
      do {
        // Each char is XORed with 99 and with one of seven values chosen by its position modulo 7,
        // so positions 0 and 7 use the same value.
        chars[i] = (char)(chars[i] ^ 99 ^ (i % 7 == 0
                                           ? 114
                                           : i % 7 == 1 ? 27
                                                        : i % 7 == 2 ? 72
                                                                     : i % 7 == 3 ? 1
                                                                                  : i % 7 == 4 ? 39
                                                                                               : i % 7 == 5 ? 119
                                                                                                            : 108));
        i++;
      }
      while (i < chars.length);
      // Decoded segments fill strings in order from index 0, so the table's order follows the
      // order of segments in xor.
      strings[start++] = new String(chars).intern();
      // Skips the segment just decoded. If the loop goes on, the char at x is the next length, and
      // the x++ at the top steps past it before reading.
      x += n;
      if (x >= end) {
        break;
      }
      n = xor.charAt(x);
    }
    // The cache has the same size as the decoded table, because both use the index that
    // decodeString computes.
    decodedStrings = strings;
    stringCache = new String[2];
  }
  private final static String[] decodedStrings;
  private final static String[] stringCache;
  private static String decodeString(int id, int seed, int key) {
    // The index is the low 16 bits of id ^ key ^ 0x4DA8 and must lie within the two-entry table.
    // For example, id ^ key equal to 0x4DA9 gives index 1.
    final int storeInd = (id ^ key ^ 0x4DA8) & 0xFFFF;
    // Each entry is decoded once; later calls with the same index return the cached string without
    // decoding.
    if (stringCache[storeInd] == null) {
      char[] chars = decodedStrings[storeInd].toCharArray();
      // A lookup table indexed by the low byte of the entry's first char; the value it gives
      // adjusts both stream bytes below.
      int[] magic =
        new int[]{(int)(""+(char)63).charAt(0),
          (int)(""+(char)223).charAt(0),
          (int)(""+(char)148).charAt(0),
          (int)(""+(char)115).charAt(0),
          (int)(""+(char)152).charAt(0),
          (int)(""+(char)112).charAt(0),
          (int)(""+(char)221).charAt(0),
          (int)(""+(char)126).charAt(0),
          (int)(""+(char)65).charAt(0),
          (int)(""+(char)129).charAt(0),
          (int)(""+(char)193).charAt(0),
          (int)(""+(char)238).charAt(0),
          (int)(""+(char)222).charAt(0),
          (int)(""+(char)96).charAt(0),
          (int)(""+(char)226).charAt(0),
          (int)(""+(char)215).charAt(0),
          (int)(""+(char)190).charAt(0),
          (int)(""+(char)62).charAt(0),
          (int)(""+(char)145).charAt(0),
          (int)(""+(char)149).charAt(0),
          (int)(""+(char)134).charAt(0),
          (int)(""+(char)10).charAt(0),
          (int)(""+(char)32).charAt(0),
          (int)(""+(char)192).charAt(0),
          (int)(""+(char)79).charAt(0),
          (int)(""+(char)224).charAt(0),
          (int)(""+(char)45).charAt(0),
          (int)(""+(char)11).charAt(0),
          (int)(""+(char)20).charAt(0),
          (int)(""+(char)165).charAt(0),
          (int)(""+(char)207).charAt(0),
          (int)(""+(char)97).charAt(0),
          (int)(""+(char)150).charAt(0),
          (int)(""+(char)255).charAt(0),
          (int)(""+(char)42).charAt(0),
          (int)(""+(char)51).charAt(0),
          (int)(""+(char)208).charAt(0),
          (int)(""+(char)158).charAt(0),
          (int)(""+(char)93).charAt(0),
          (int)(""+(char)95).charAt(0),
          (int)(""+(char)136).charAt(0),
          (int)(""+(char)242).charAt(0),
          (int)(""+(char)247).charAt(0),
          (int)(""+(char)203).charAt(0),
          (int)(""+(char)110).charAt(0),
          (int)(""+(char)216).charAt(0),
          (int)(""+(char)0).charAt(0),
          (int)(""+(char)98).charAt(0),
          (int)(""+(char)86).charAt(0),
          (int)(""+(char)167).charAt(0),
          (int)(""+(char)137).charAt(0),
          (int)(""+(char)73).charAt(0),
          (int)(""+(char)69).charAt(0),
          (int)(""+(char)244).charAt(0),
          (int)(""+(char)21).charAt(0),
          (int)(""+(char)66).charAt(0),
          (int)(""+(char)119).charAt(0),
          (int)(""+(char)195).charAt(0),
          (int)(""+(char)170).charAt(0),
          (int)(""+(char)57).charAt(0),
          (int)(""+(char)6).charAt(0),
          (int)(""+(char)83).charAt(0),
          (int)(""+(char)178).charAt(0),
          (int)(""+(char)94).charAt(0),
          (int)(""+(char)186).charAt(0),
          (int)(""+(char)236).charAt(0),
          (int)(""+(char)153).charAt(0),
          (int)(""+(char)89).charAt(0),
          (int)(""+(char)109).charAt(0),
          (int)(""+(char)214).charAt(0),
          (int)(""+(char)3).charAt(0),
          (int)(""+(char)123).charAt(0),
          (int)(""+(char)168).charAt(0),
          (int)(""+(char)166).charAt(0),
          (int)(""+(char)80).charAt(0),
          (int)(""+(char)161).charAt(0),
          (int)(""+(char)18).charAt(0),
          (int)(""+(char)2).charAt(0),
          (int)(""+(char)36).charAt(0),
          (int)(""+(char)199).charAt(0),
          (int)(""+(char)171).charAt(0),
          (int)(""+(char)127).charAt(0),
          (int)(""+(char)212).charAt(0),
          (int)(""+(char)240).charAt(0),
          (int)(""+(char)125).charAt(0),
          (int)(""+(char)33).charAt(0),
          (int)(""+(char)213).charAt(0),
          (int)(""+(char)133).charAt(0),
          (int)(""+(char)15).charAt(0),
          (int)(""+(char)74).charAt(0),
          (int)(""+(char)180).charAt(0),
          (int)(""+(char)253).charAt(0),
          (int)(""+(char)4).charAt(0),
          (int)(""+(char)218).charAt(0),
          (int)(""+(char)211).charAt(0),
          (int)(""+(char)124).charAt(0),
          (int)(""+(char)188).charAt(0),
          (int)(""+(char)251).charAt(0),
          (int)(""+(char)157).charAt(0),
          (int)(""+(char)128).charAt(0),
          (int)(""+(char)156).charAt(0),
          (int)(""+(char)227).charAt(0),
          (int)(""+(char)229).charAt(0),
          (int)(""+(char)121).charAt(0),
          (int)(""+(char)169).charAt(0),
          (int)(""+(char)131).charAt(0),
          (int)(""+(char)104).charAt(0),
          (int)(""+(char)175).charAt(0),
          (int)(""+(char)205).charAt(0),
          (int)(""+(char)194).charAt(0),
          (int)(""+(char)23).charAt(0),
          (int)(""+(char)140).charAt(0),
          (int)(""+(char)248).charAt(0),
          (int)(""+(char)191).charAt(0),
          (int)(""+(char)246).charAt(0),
          (int)(""+(char)55).charAt(0),
          (int)(""+(char)12).charAt(0),
          (int)(""+(char)231).charAt(0),
          (int)(""+(char)40).charAt(0),
          (int)(""+(char)249).charAt(0),
          (int)(""+(char)92).charAt(0),
          (int)(""+(char)102).charAt(0),
          (int)(""+(char)234).charAt(0),
          (int)(""+(char)76).charAt(0),
          (int)(""+(char)14).charAt(0),
          (int)(""+(char)245).charAt(0),
          (int)(""+(char)13).charAt(0),
          (int)(""+(char)225).charAt(0),
          (int)(""+(char)107).charAt(0),
          (int)(""+(char)237).charAt(0),
          (int)(""+(char)155).charAt(0),
          (int)(""+(char)53).charAt(0),
          (int)(""+(char)61).charAt(0),
          (int)(""+(char)173).charAt(0),
          (int)(""+(char)29).charAt(0),
          (int)(""+(char)147).charAt(0),
          (int)(""+(char)9).charAt(0),
          (int)(""+(char)252).charAt(0),
          (int)(""+(char)8).charAt(0),
          (int)(""+(char)28).charAt(0),
          (int)(""+(char)197).charAt(0),
          (int)(""+(char)82).charAt(0),
          (int)(""+(char)239).charAt(0),
          (int)(""+(char)38).charAt(0),
          (int)(""+(char)85).charAt(0),
          (int)(""+(char)27).charAt(0),
          (int)(""+(char)108).charAt(0),
          (int)(""+(char)144).charAt(0),
          (int)(""+(char)233).charAt(0),
          (int)(""+(char)163).charAt(0),
          (int)(""+(char)91).charAt(0),
          (int)(""+(char)90).charAt(0),
          (int)(""+(char)228).charAt(0),
          (int)(""+(char)162).charAt(0),
          (int)(""+(char)142).charAt(0),
          (int)(""+(char)71).charAt(0),
          (int)(""+(char)181).charAt(0),
          (int)(""+(char)30).charAt(0),
          (int)(""+(char)17).charAt(0),
          (int)(""+(char)201).charAt(0),
          (int)(""+(char)117).charAt(0),
          (int)(""+(char)46).charAt(0),
          (int)(""+(char)159).charAt(0),
          (int)(""+(char)101).charAt(0),
          (int)(""+(char)88).charAt(0),
          (int)(""+(char)111).charAt(0),
          (int)(""+(char)5).charAt(0),
          (int)(""+(char)139).charAt(0),
          (int)(""+(char)151).charAt(0),
          (int)(""+(char)43).charAt(0),
          (int)(""+(char)25).charAt(0),
          (int)(""+(char)34).charAt(0),
          (int)(""+(char)113).charAt(0),
          (int)(""+(char)219).charAt(0),
          (int)(""+(char)118).charAt(0),
          (int)(""+(char)138).charAt(0),
          (int)(""+(char)209).charAt(0),
          (int)(""+(char)254).charAt(0),
          (int)(""+(char)78).charAt(0),
          (int)(""+(char)87).charAt(0),
          (int)(""+(char)52).charAt(0),
          (int)(""+(char)7).charAt(0),
          (int)(""+(char)130).charAt(0),
          (int)(""+(char)58).charAt(0),
          (int)(""+(char)183).charAt(0),
          (int)(""+(char)232).charAt(0),
          (int)(""+(char)230).charAt(0),
          (int)(""+(char)241).charAt(0),
          (int)(""+(char)179).charAt(0),
          (int)(""+(char)24).charAt(0),
          (int)(""+(char)84).charAt(0),
          (int)(""+(char)59).charAt(0),
          (int)(""+(char)35).charAt(0),
          (int)(""+(char)26).charAt(0),
          (int)(""+(char)16).charAt(0),
          (int)(""+(char)141).charAt(0),
          (int)(""+(char)235).charAt(0),
          (int)(""+(char)174).charAt(0),
          (int)(""+(char)103).charAt(0),
          (int)(""+(char)68).charAt(0),
          (int)(""+(char)100).charAt(0),
          (int)(""+(char)1).charAt(0),
          (int)(""+(char)202).charAt(0),
          (int)(""+(char)56).charAt(0),
          (int)(""+(char)243).charAt(0),
          (int)(""+(char)22).charAt(0),
          (int)(""+(char)37).charAt(0),
          (int)(""+(char)64).charAt(0),
          (int)(""+(char)106).charAt(0),
          (int)(""+(char)182).charAt(0),
          (int)(""+(char)77).charAt(0),
          (int)(""+(char)143).charAt(0),
          (int)(""+(char)120).charAt(0),
          (int)(""+(char)114).charAt(0),
          (int)(""+(char)81).charAt(0),
          (int)(""+(char)67).charAt(0),
          (int)(""+(char)105).charAt(0),
          (int)(""+(char)204).charAt(0),
          (int)(""+(char)48).charAt(0),
          (int)(""+(char)177).charAt(0),
          (int)(""+(char)19).charAt(0),
          (int)(""+(char)189).charAt(0),
          (int)(""+(char)198).charAt(0),
          (int)(""+(char)164).charAt(0),
          (int)(""+(char)210).charAt(0),
          (int)(""+(char)50).charAt(0),
          (int)(""+(char)47).charAt(0),
          (int)(""+(char)72).charAt(0),
          (int)(""+(char)135).charAt(0),
          (int)(""+(char)44).charAt(0),
          (int)(""+(char)220).charAt(0),
          (int)(""+(char)196).charAt(0),
          (int)(""+(char)75).charAt(0),
          (int)(""+(char)154).charAt(0),
          (int)(""+(char)122).charAt(0),
          (int)(""+(char)39).charAt(0),
          (int)(""+(char)116).charAt(0),
          (int)(""+(char)200).charAt(0),
          (int)(""+(char)250).charAt(0),
          (int)(""+(char)132).charAt(0),
          (int)(""+(char)185).charAt(0),
          (int)(""+(char)184).charAt(0),
          (int)(""+(char)176).charAt(0),
          (int)(""+(char)41).charAt(0),
          (int)(""+(char)187).charAt(0),
          (int)(""+(char)99).charAt(0),
          (int)(""+(char)49).charAt(0),
          (int)(""+(char)217).charAt(0),
          (int)(""+(char)54).charAt(0),
          (int)(""+(char)31).charAt(0),
          (int)(""+(char)160).charAt(0),
          (int)(""+(char)146).charAt(0),
          (int)(""+(char)206).charAt(0),
          (int)(""+(char)60).charAt(0),
          (int)(""+(char)70).charAt(0),
          (int)(""+(char)172).charAt(0)
        };
      int first = magic[chars[0] & 0xFF];
      // Mixing seed with the caller's key means the same table entry decodes differently for
      // different key arguments.
      int mixed = seed ^ key;
      // a and b start as the low and second bytes of mixed minus first, wrapped into 0 to 255. For
      // example, a low byte of 0x10 with first 0x20 gives -16, which becomes 240.
      int a = (mixed & 0xFF) - first;
      if (a < 0) a += 256;
      int b = ((mixed & 0xFFFF) >>> 8) - first;
      if (b < 0) b += 256;
      // Even positions use stream a and odd positions use b, so the two streams interleave over
      // the chars.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ a);
          // After each char, a is rotated right by 3 within 8 bits, then XORed with the char just
          // decoded and masked to a byte. For example, 0x01 rotates to 0x20 before the XOR, so
          // each later char depends on the earlier output.
          a = (a >>> 3 | a << 5) ^ ((int)chars[i] & 0xFF);
          a &= 0xFF;
        }
        else {
          chars[i] = (char)(chars[i] ^ b);
          // Stream b is updated the same way from the odd-position chars.
          b = (b >>> 3 | b << 5) ^ ((int)chars[i] & 0xFF);
          b &= 0xFF;
        }
      }
      // Interning means repeated calls for one index return the same String instance.
      String s = new String(chars).intern();
      stringCache[storeInd] = s;
    }
    return stringCache[storeInd];
  }
}
