/*
 * Walks a JSON byte array depth-first with a Jackson streaming parser and reports each object,
 * array and scalar to a ValueWriter visitor. The public entry points build a visitor: a
 * FilteredValueWriter, a MultiFieldExtractor, or one the caller supplies. parseInto then reads the
 * first token and starts the recursion readObject → readObjectFields → readValue →
 * readObject/readArray. Each walker expects the parser to sit on the token it handles and leaves
 * it on the token after what it consumed. Error messages are built from a string table that is
 * split apart at class load and decoded lazily per entry.
 */
package com.H.h.H.license;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.jetbrains.annotations.ApiStatus;

/**
 * Walks a Jackson parser and feeds values into a ValueWriter. Hosts the
 * recursive descent for JSON objects, arrays, and scalars, plus the escape
 * semantics that let visitors short-circuit a walk.
 */
@ApiStatus.Internal
public final class JsonStreamBinder {

    /**
     * Masked chunks produced by the static initializer; lookupString reads entries from it by
     * index and never writes it.
     */
    private static final String[] stringTable;
    /**
     * Per-slot cache of decoded entries, filled on first use by lookupString and addressed by the
     * same index as stringTable.
     */
    private static final String[] internedStrings;

    static {
        // Splits the encoded blob into length-prefixed chunks and unmasks each one.
        String[] result = new String[2];
        // Advances once per chunk, so each chunk lands in the next slot of result.
        int resultIndex = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        // The first chunk's length is fixed at 17 chars; every later chunk's length is the char
        // that sits just before that chunk in the blob.
        char chunkLen = '\u0011';
        // Starts at -1 because each pass increments offset first; on later passes that increment
        // steps over the length-prefix char. For example, the first chunk is substring(0, 17);
        // offset then becomes 17, charAt(17) gives the next length, and the next chunk starts at
        // 18.
        int offset = -1;
        if (encodedLength > 0) // the encoded table was emptied from the sources
        while (true) {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLen).toCharArray();
            int i = 0;
            do {
                int mask;
                // The masks repeat with period 7, so positions 0, 7 and 14 of a chunk share a
                // mask.
                switch (i % 7) {
                    case 0 -> mask = 31;
                    case 1 -> mask = 79;
                    case 2 -> mask = 87;
                    case 3 -> mask = 11;
                    case 4 -> mask = 74;
                    case 5 -> mask = 16;
                    default -> mask = 111;
                }
                // Each char is XORed with the mask combined with 110, so the per-position key is
                // fixed and does not depend on earlier chars.
                chars[i] = (char) (chars[i] ^ (110 ^ mask));
                i++;
            } while (i < chars.length);
            // Interning makes equal decoded chunks share one String instance.
            result[resultIndex++] = new String(chars).intern();
            // Moves offset to the char after the chunk; if that char exists, it is the next length
            // prefix and the loop repeats, otherwise the split ends.
            if ((offset += chunkLen) < encodedLength) {
                chunkLen = encoded.charAt(offset);
                continue;
            }
            break;
        }
        stringTable = result;
        // Sized to match result so a lookupString index that is valid for one array is valid for
        // the other.
        internedStrings = new String[2];
    }

    /**
     * Passes a null field name, so the FilteredValueWriter gets no field name and only the
     * matcher.
     */
    public static Object parse(byte[] json, NullAwareMatcher matcher)
            throws Throwable {
        return parseField(json, matcher, null);
    }

    /**
     * Returns the writer's value field after the walk, whether the walk ran to the end or a
     * visitor stopped it with StopParsing.
     */
    public static Object parseField(byte[] json, NullAwareMatcher matcher,
                                    String fieldName) throws Throwable {
        return parseInto(json, new FilteredValueWriter(fieldName, matcher)).value;
    }

    /**
     * The constructor takes the targeted matchers first and the default second, the reverse of
     * this method's parameter order.
     */
    public static Object readFields(
            byte[] json,
            NullAwareMatcher defaultTarget,
            NullAwareMatcher... targetedTargets
    ) throws Throwable {
        // result() is read after the walk, so a stopped walk yields whatever the extractor had
        // gathered by then.
        return parseInto(
                json,
                new MultiFieldExtractor(targetedTargets, defaultTarget)
        ).result();
    }

    /**
     * Returns the same visitor it was given, so callers can read typed state off it afterwards.
     */
    public static <T extends ValueWriter> T parseInto(
            byte[] json, T visitor) throws Throwable {
        // try-with-resources closes the parser on a normal return, on StopParsing and on any
        // exception that propagates.
        try (JsonParser parser = new JsonFactory().createParser(json)) {
            // Empty input gives no first token, so the visitor is returned untouched. Any other
            // first token goes to readObject, which fails unless it is START_OBJECT, so the top
            // level must be an object.
            if (parser.nextToken() != null) {
                readObject((String) null, parser, visitor);
            }
        } catch (StopParsing e) {
            // A visitor ended the walk early; the visitor is returned as it stands.
        }
        return visitor;
    }

    /**
     * key is null for the root object and for objects that are array elements.
     */
    private static void readObject(String key, JsonParser parser, ValueWriter visitor) throws IOException {
        JsonToken token = parser.currentToken();
        if (token != JsonToken.START_OBJECT) {
            unexpectedToken(token);
        }

        // If beginObject declines, skipChildren moves the parser to the matching END_OBJECT. The
        // end check below therefore holds in both branches, and endObject is still called for a
        // skipped object.
        if (visitor.beginObject(key)) {
            // Steps off START_OBJECT onto the first FIELD_NAME or END_OBJECT; readObjectFields
            // returns with the parser still on the closing token.
            parser.nextToken();
            JsonStreamBinder.readObjectFields(parser, visitor);
        } else {
            parser.skipChildren();
        }

        // Reading end object token (object done)
        token = parser.currentToken();
        if (token != JsonToken.END_OBJECT) {
            unexpectedToken(token);
        }
        // Advancing past END_OBJECT lets the caller resume at the next sibling token; a false from
        // endObject ends the whole walk instead.
        if (visitor.endObject(key)) {
            parser.nextToken();
            return;
        }

        throw new StopParsing();
    }

    /**
     * Relies on readValue leaving the parser just past each value. For {"a":1,"b":[2]}, FIELD_NAME
     * a leads to scalar("a","1"), then FIELD_NAME b leads to readArray("b"), then END_OBJECT
     * returns.
     */
    private static void readObjectFields(JsonParser parser, ValueWriter visitor) throws IOException {
        while (true) {
            JsonToken token = parser.currentToken();
            if (token == JsonToken.FIELD_NAME) {
                // The name is captured before nextToken moves the parser onto the value.
                String key = parser.getCurrentName();
                parser.nextToken();
                readValue(key, parser, visitor);
                continue;
            }

            // Returns without consuming the closing token; readObject then checks that it is
            // END_OBJECT.
            if (token == JsonToken.END_OBJECT || token == JsonToken.END_ARRAY) {
                return;
            }

            // unexpectedToken always throws, so the loop cannot spin on a bad token.
            unexpectedToken(token);
        }
    }

    /**
     * key is the field name inside an object and null for array elements.
     */
    private static void readValue(String key, JsonParser parser, ValueWriter visitor) throws IOException {
        long messageKey = 86565360357493L;
        JsonToken token = parser.currentToken();

        // Scalars cover strings, numbers, booleans and null. getText hands the visitor their
        // textual form, so 2.50 arrives as "2.50" and a JSON null as "null".
        if (token.isScalarValue()) {
            if (visitor.scalar(key, parser.getText())) {
                parser.nextToken();
                return;
            }

            throw new StopParsing();
        }

        if (token == JsonToken.START_OBJECT) {
            readObject(key, parser, visitor);
            return;
        }

        if (token == JsonToken.START_ARRAY) {
            readArray(key, parser, visitor);
            return;
        }

        // Any other token in value position, such as a stray END_OBJECT, fails with a message from
        // the string table followed by the token name.
        String name = token.name();
        fail(lookupString(294514290 - 6332, -294514290 - -24363, (int) messageKey) + name);
    }

    /**
     * Array elements are reported with a null key, so visitors see array positions only through
     * the begin/end calls.
     */
    private static void readArray(String key, JsonParser parser, ValueWriter visitor) throws IOException {
        JsonToken token = parser.currentToken();
        if (token != JsonToken.START_ARRAY) {
            unexpectedToken(token);
        }

        if (visitor.beginArray(key)) {
            parser.nextToken();

            // Each readValue call leaves the parser past one element, so the loop ends on the
            // closing bracket; for [] it ends at once.
            while (parser.currentToken() != JsonToken.END_ARRAY) {
                readValue(null, parser, visitor);
            }
        } else {
            // skipChildren leaves the parser on the matching END_ARRAY, so the check below passes
            // for skipped arrays too.
            parser.skipChildren();
        }

        // Reading end array token (array done).
        token = parser.currentToken();
        if (token != JsonToken.END_ARRAY) {
            unexpectedToken(token);
        }
        // As for objects, true moves past END_ARRAY to the next sibling, and false stops the whole
        // walk.
        if (visitor.endArray(key)) {
            parser.nextToken();

            return;
        }

        throw new StopParsing();
    }

    /**
     * Always throws via fail. Callers can therefore treat code after a call to it as reached only
     * when the token matched.
     */
    private static void unexpectedToken(JsonToken token) throws IOException {
        long messageKey = 95981822145485L;
        String name = token.name();
        fail(lookupString(-2106950250 + -(char) -30841, 2106950250 + (char) -18303, (int) messageKey) + name);
    }

    /**
     * Every structural error goes through this one method, so all of them surface as
     * JsonWalkException.
     */
    private static void fail(String reason) throws IOException {
        throw new JsonWalkException(reason);
    }

    /**
     * Decodes an entry of the string table once and caches the result.
     */
    private static String lookupString(int hash, int id, int key) {
        // The slot comes from the low 16 bits of hash ^ key ^ 0x5c3, so the same argument triple
        // always maps to the same slot and the same cached string.
        int index = (hash ^ key ^ 0x5c3) & 65535;
        // Each slot is decoded only on first use; later calls return the cached instance.
        if (internedStrings[index] == null) {
            char[] chars = stringTable[index].toCharArray();
            int shift;
            // The low byte of the entry's first char selects a shift from a fixed 256-entry table.
            // The first char is read before it is decoded below, and the default branch covers
            // byte value 255.
            switch (chars[0] & 255) {
                case 0 -> shift = 120;
                case 1 -> shift = 5;
                case 2 -> shift = 4;
                case 3 -> shift = 156;
                case 4 -> shift = 104;
                case 5 -> shift = 149;
                case 6 -> shift = 80;
                case 7 -> shift = 143;
                case 8 -> shift = 208;
                case 9 -> shift = 39;
                case 10 -> shift = 146;
                case 11 -> shift = 93;
                case 12 -> shift = 89;
                case 13 -> shift = 203;
                case 14 -> shift = 132;
                case 15 -> shift = 137;
                case 16 -> shift = 86;
                case 17 -> shift = 16;
                case 18 -> shift = 139;
                case 19 -> shift = 184;
                case 20 -> shift = 51;
                case 21 -> shift = 55;
                case 22 -> shift = 23;
                case 23 -> shift = 91;
                case 24 -> shift = 119;
                case 25 -> shift = 237;
                case 26 -> shift = 90;
                case 27 -> shift = 124;
                case 28 -> shift = 66;
                case 29 -> shift = 68;
                case 30 -> shift = 175;
                case 31 -> shift = 174;
                case 32 -> shift = 227;
                case 33 -> shift = 52;
                case 34 -> shift = 188;
                case 35 -> shift = 107;
                case 36 -> shift = 37;
                case 37 -> shift = 251;
                case 38 -> shift = 34;
                case 39 -> shift = 136;
                case 40 -> shift = 74;
                case 41 -> shift = 27;
                case 42 -> shift = 212;
                case 43 -> shift = 194;
                case 44 -> shift = 118;
                case 45 -> shift = 248;
                case 46 -> shift = 121;
                case 47 -> shift = 253;
                case 48 -> shift = 183;
                case 49 -> shift = 221;
                case 50 -> shift = 1;
                case 51 -> shift = 140;
                case 52 -> shift = 176;
                case 53 -> shift = 18;
                case 54 -> shift = 215;
                case 55 -> shift = 87;
                case 56 -> shift = 75;
                case 57 -> shift = 14;
                case 58 -> shift = 181;
                case 59 -> shift = 114;
                case 60 -> shift = 109;
                case 61 -> shift = 6;
                case 62 -> shift = 26;
                case 63 -> shift = 204;
                case 64 -> shift = 187;
                case 65 -> shift = 151;
                case 66 -> shift = 129;
                case 67 -> shift = 216;
                case 68 -> shift = 67;
                case 69 -> shift = 49;
                case 70 -> shift = 148;
                case 71 -> shift = 205;
                case 72 -> shift = 112;
                case 73 -> shift = 41;
                case 74 -> shift = 76;
                case 75 -> shift = 105;
                case 76 -> shift = 150;
                case 77 -> shift = 165;
                case 78 -> shift = 167;
                case 79 -> shift = 242;
                case 80 -> shift = 36;
                case 81 -> shift = 249;
                case 82 -> shift = 173;
                case 83 -> shift = 97;
                case 84 -> shift = 245;
                case 85 -> shift = 219;
                case 86 -> shift = 99;
                case 87 -> shift = 77;
                case 88 -> shift = 230;
                case 89 -> shift = 232;
                case 90 -> shift = 2;
                case 91 -> shift = 30;
                case 92 -> shift = 234;
                case 93 -> shift = 12;
                case 94 -> shift = 116;
                case 95 -> shift = 233;
                case 96 -> shift = 73;
                case 97 -> shift = 135;
                case 98 -> shift = 223;
                case 99 -> shift = 19;
                case 100 -> shift = 10;
                case 101 -> shift = 103;
                case 102 -> shift = 190;
                case 103 -> shift = 48;
                case 104 -> shift = 168;
                case 105 -> shift = 98;
                case 106 -> shift = 159;
                case 107 -> shift = 127;
                case 108 -> shift = 65;
                case 109 -> shift = 115;
                case 110 -> shift = 95;
                case 111 -> shift = 254;
                case 112 -> shift = 213;
                case 113 -> shift = 88;
                case 114 -> shift = 179;
                case 115 -> shift = 170;
                case 116 -> shift = 147;
                case 117 -> shift = 31;
                case 118 -> shift = 46;
                case 119 -> shift = 62;
                case 120 -> shift = 25;
                case 121 -> shift = 250;
                case 122 -> shift = 43;
                case 123 -> shift = 145;
                case 124 -> shift = 252;
                case 125 -> shift = 198;
                case 126 -> shift = 193;
                case 127 -> shift = 241;
                case 128 -> shift = 28;
                case 129 -> shift = 138;
                case 130 -> shift = 189;
                case 131 -> shift = 220;
                case 132 -> shift = 130;
                case 133 -> shift = 32;
                case 134 -> shift = 81;
                case 135 -> shift = 255;
                case 136 -> shift = 22;
                case 137 -> shift = 24;
                case 138 -> shift = 21;
                case 139 -> shift = 64;
                case 140 -> shift = 228;
                case 141 -> shift = 59;
                case 142 -> shift = 186;
                case 143 -> shift = 142;
                case 144 -> shift = 177;
                case 145 -> shift = 162;
                case 146 -> shift = 206;
                case 147 -> shift = 239;
                case 148 -> shift = 123;
                case 149 -> shift = 182;
                case 150 -> shift = 96;
                case 151 -> shift = 217;
                case 152 -> shift = 108;
                case 153 -> shift = 155;
                case 154 -> shift = 42;
                case 155 -> shift = 197;
                case 156 -> shift = 199;
                case 157 -> shift = 85;
                case 158 -> shift = 7;
                case 159 -> shift = 222;
                case 160 -> shift = 61;
                case 161 -> shift = 134;
                case 162 -> shift = 72;
                case 163 -> shift = 247;
                case 164 -> shift = 45;
                case 165 -> shift = 211;
                case 166 -> shift = 246;
                case 167 -> shift = 78;
                case 168 -> shift = 231;
                case 169 -> shift = 169;
                case 170 -> shift = 207;
                case 171 -> shift = 238;
                case 172 -> shift = 225;
                case 173 -> shift = 243;
                case 174 -> shift = 0;
                case 175 -> shift = 83;
                case 176 -> shift = 131;
                case 177 -> shift = 117;
                case 178 -> shift = 185;
                case 179 -> shift = 240;
                case 180 -> shift = 70;
                case 181 -> shift = 82;
                case 182 -> shift = 122;
                case 183 -> shift = 224;
                case 184 -> shift = 92;
                case 185 -> shift = 144;
                case 186 -> shift = 110;
                case 187 -> shift = 44;
                case 188 -> shift = 192;
                case 189 -> shift = 8;
                case 190 -> shift = 111;
                case 191 -> shift = 60;
                case 192 -> shift = 20;
                case 193 -> shift = 40;
                case 194 -> shift = 210;
                case 195 -> shift = 209;
                case 196 -> shift = 3;
                case 197 -> shift = 113;
                case 198 -> shift = 178;
                case 199 -> shift = 218;
                case 200 -> shift = 69;
                case 201 -> shift = 229;
                case 202 -> shift = 236;
                case 203 -> shift = 29;
                case 204 -> shift = 50;
                case 205 -> shift = 106;
                case 206 -> shift = 195;
                case 207 -> shift = 101;
                case 208 -> shift = 79;
                case 209 -> shift = 11;
                case 210 -> shift = 196;
                case 211 -> shift = 63;
                case 212 -> shift = 172;
                case 213 -> shift = 153;
                case 214 -> shift = 125;
                case 215 -> shift = 53;
                case 216 -> shift = 163;
                case 217 -> shift = 15;
                case 218 -> shift = 35;
                case 219 -> shift = 214;
                case 220 -> shift = 17;
                case 221 -> shift = 171;
                case 222 -> shift = 157;
                case 223 -> shift = 126;
                case 224 -> shift = 133;
                case 225 -> shift = 200;
                case 226 -> shift = 202;
                case 227 -> shift = 158;
                case 228 -> shift = 102;
                case 229 -> shift = 38;
                case 230 -> shift = 13;
                case 231 -> shift = 71;
                case 232 -> shift = 47;
                case 233 -> shift = 128;
                case 234 -> shift = 54;
                case 235 -> shift = 160;
                case 236 -> shift = 9;
                case 237 -> shift = 94;
                case 238 -> shift = 180;
                case 239 -> shift = 226;
                case 240 -> shift = 84;
                case 241 -> shift = 154;
                case 242 -> shift = 244;
                case 243 -> shift = 161;
                case 244 -> shift = 164;
                case 245 -> shift = 235;
                case 246 -> shift = 58;
                case 247 -> shift = 57;
                case 248 -> shift = 141;
                case 249 -> shift = 152;
                case 250 -> shift = 56;
                case 251 -> shift = 201;
                case 252 -> shift = 33;
                case 253 -> shift = 100;
                case 254 -> shift = 166;
                default -> shift = 191;
            }

            // ka starts from the low byte of id ^ key and kb from the second byte, each reduced by
            // shift.
            int seed = id ^ key;
            int ka = seed & 255;
            ka -= shift;
            // Wraps the difference back into 0..255. For example, a low byte of 10 with shift 30
            // gives -20, which becomes 236.
            if (ka < 0) {
                ka += 256;
            }

            int kb = ((seed & 65535) >>> 8) - shift;
            if (kb < 0) {
                kb += 256;
            }

            // Even positions use ka and odd positions use kb. After each char, that key is rotated
            // left by 5 within 8 bits and XORed with the char just decoded. Each key therefore
            // depends on every earlier char of its parity, so an entry can only be decoded from
            // its first char onward.
            for(int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ ka);
                    ka = (ka << 5 | ka >>> 3) ^ chars[i];
                    ka &= 255;
                } else {
                    chars[i] = (char)(chars[i] ^ kb);
                    kb = (kb << 5 | kb >>> 3) ^ chars[i];
                    kb &= 255;
                }
            }

            // The decoded text is interned and cached in the slot, so later lookups skip the
            // decode.
            internedStrings[index] = (new String(chars)).intern();
        }

        return internedStrings[index];
    }
}
