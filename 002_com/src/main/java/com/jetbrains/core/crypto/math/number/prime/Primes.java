/*
 * Runs a randomized, multi-round test on a BigInteger candidate using a SecureRandom, where almost
 * every arithmetic step and every PrimalityResult comes from a reflective call on a Method chosen
 * with a long key combined with the caller's param. The static initializer fills a four-entry
 * table of XOR-masked strings and three BigInteger constants. decode later unmasks table entries
 * on demand and caches them in a parallel array, so it relies on the initializer having completed.
 * testPrimality first runs a reflective argument check, then up to count rounds, and returns early
 * whenever a round settles the answer. invoke unwraps reflective failures so callers see the
 * invoked method's own exception, and rethrow lets the initializer throw any Throwable unchecked.
 */
package com.jetbrains.core.crypto.math.number.prime;

import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Primality test helpers.
 */
public abstract class Primes {

    /**
     * Masked strings produced once by the static initializer; decode only reads this array and
     * never writes to it.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache with the same four slots as encodedStrings; a null slot means that index
     * has not been unmasked yet.
     */
    private static final String[] decodedStrings;

    /**
     * Set in the static initializer by a reflective call with a null target, so the Method it uses
     * must be static; the array from y.a holding 1L is the whole argument list.
     */
    private static final BigInteger ONE;

    /**
     * Built the same way as ONE, with 2L as the only argument.
     */
    private static final BigInteger TWO;

    /**
     * Built the same way as ONE, with 3L as the only argument.
     */
    private static final BigInteger THREE;

    // Decodes the string table and creates the shared constants.
    static {
        // Any failure, including exceptions from the reflective calls, goes through rethrow so the
        // initializer throws it as it is instead of wrapping it in a checked exception.
        try {
            // Used as the second argument of every y.d call in this block, paired with one fixed
            // first key, to get the Method that builds each constant.
            long param = 139065534184026L;
            // Holds at most four strings; count advances once per part read, so a fifth part would
            // throw ArrayIndexOutOfBoundsException.
            String[] strings = new String[4];
            int count = 0;
            String chunk = "";
            // chunkLength bounds pos: parts keep being read only while the position after the last
            // part is still inside the chunk.
            int chunkLength = ""
                    .length();
            // Length of the first part; each later part's length is the character that directly
            // follows the previous part.
            int partLength = '\t';
            // Combined with a position-dependent mask; XOR with key ^ mask is its own inverse, so
            // applying it twice gives back the starting character.
            int key = 23;
            boolean lastChunk = false;
            // Starts at -1 because the loop increments pos first, so the first part begins at
            // index 0 and each later part begins one past its length character.
            int pos = -1;
            while (true) {
                pos++;
                // Copies partLength characters starting at pos; substring throws if pos +
                // partLength runs past the end of the chunk.
                char[] chars = chunk.substring(pos, pos + partLength).toCharArray();
                int j = 0;
                do {
                    int mask;
                    // The mask repeats every seven characters: j = 0 and j = 7 both use 25. With
                    // key 23, j = 0 XORs by 23 ^ 25 = 14 and j = 1 by 23 ^ 44 = 59.
                    switch (j % 7) {
                        case 0:
                            mask = 25;
                            break;
                        case 1:
                            mask = 44;
                            break;
                        case 2:
                            mask = 49;
                            break;
                        case 3:
                            mask = 47;
                            break;
                        case 4:
                            mask = 20;
                            break;
                        case 5:
                            mask = 54;
                            break;
                        default:
                            mask = 53;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                    j++;
                } while (j < chars.length);
                // Interned so that equal strings share one instance across the class.
                strings[count++] = new String(chars).intern();
                // pos moves past the part just read; if it is still inside the chunk, the
                // character there gives the next part's length, and the increment at the loop top
                // steps over it.
                if ((pos += partLength) < chunkLength) {
                    partLength = chunk.charAt(pos);
                    continue;
                }
                // Exactly two chunks are read: after the first, lastChunk becomes true, and after
                // the second the loop ends here.
                if (lastChunk) {
                    break;
                }
                // Switches to the second chunk with a first-part length of 24 and key 77,
                // resetting pos so the next increment lands on index 0.
                chunk = "";
                chunkLength = ""
                        .length();
                partLength = '\u0018';
                pos = -1;
                key = 77;
                lastChunk = true;
            }
            // The table is assigned only after both chunks are read, so decode never sees a
            // half-filled array.
            encodedStrings = strings;
            // All slots start null, so each entry is unmasked on the first decode call that
            // selects it.
            decodedStrings = new String[4];
            ONE = (BigInteger) invoke(y.a(1L), y.d(-477275958623646535L, param), null);
            TWO = (BigInteger) invoke(y.a(2L), y.d(-477275958623646535L, param), null);
            THREE = (BigInteger) invoke(y.a(3L), y.d(-477275958623646535L, param), null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns a PrimalityResult for n after at most count rounds. param is mixed into every Method
     * lookup and every decode call, and a derived key is split into three parts that the argument
     * check rebuilds, so one param value has to be used consistently for a call.
     */
    public static PrimalityResult testPrimality(BigInteger n, SecureRandom secureRandom, long param, int count) throws Throwable {
        // checkKey is split into bits 48 to 63, bits 16 to 47 and bits 0 to 15; for checkKey
        // 0x0001000000020003 the parts are 1, 2 and 3, and checkArguments shifts them back into
        // that same long.
        long checkKey = param ^ 0x76542905439dL;
        int keyHigh = (int) (checkKey >>> 48);
        int keyMiddle = (int) (checkKey << 16 >>> 32);
        int keyLow = (int) (checkKey << 48 >>> 48);
        // Passed with secureRandom to the per-round reflective call that draws a, so it affects
        // only that lookup.
        long randomKey = param ^ 0x7eea71fcacc4L;
        // Acts as a switch: when it is null, the count check and the low-bit block are skipped,
        // and the loop stops after one round.
        int[] flags = PrimalityResult.controlFlags();
        // The argument list has the same shape as checkArguments' parameters (char, BigInteger,
        // String, int, int), and invoke unwraps its exception, so a rejected n shows up as the
        // original IllegalArgumentException.
        invoke(y.a((char) keyHigh, n, decode(912509340 - (char) -28472, -912509340 - -19103, (int) param), keyMiddle, keyLow),
                y.d(1801373149823283591L, param), null);
        // Checked after the argument check, so a rejected n is reported before a missing
        // secureRandom.
        if (secureRandom == null) {
            throw new IllegalArgumentException(decode(912509340 - (char) -28473, 912509340 - (char) -14729, (int) param));
        }

        // With a positive param and non-null flags, value is replaced by an int that a reflective
        // call derives from n and is compared with 2; otherwise count is compared with 1, so count
        // 1 returns at once without any round.
        int value = count;
        int expected = 1;
        if (param > 0L && flags != null) {
            // count below 1 is rejected only on this path; with null flags and a positive param,
            // count 0 skips the loop and reaches the final return.
            if (count < 1) {
                throw new IllegalArgumentException(decode(912509340 - (char) -28474, 912509340 - (char) -23896, (int) param));
            }
            value = (Integer) invoke(y.d(), y.d(2266778682465243025L, param), n);
            expected = 2;
        }
        if (value == expected) {
            // Same no-argument factory as the final return, reached here without running any
            // round.
            return (PrimalityResult) invoke(y.d(), y.d(1800337242653417601L, param), null);
        }

        // Entered when param is non-positive or flags are present; with null flags and a positive
        // param the whole block is skipped.
        if (param <= 0L || flags != null) {
            // with a non-positive key the candidate itself reaches the cast below and fails it
            Object lowBit = n;
            if (param > 0L) {
                // The argument 0 and the target n go to the Method whose Boolean result decides
                // the early return below.
                lowBit = invoke(y.a(0), y.d(2266531890417443680L, param), n);
            }
            if (!(Boolean) lowBit) {
                // A false result ends the test at once, using the same one-argument factory as the
                // per-round returns, here given the value of a static field.
                return (PrimalityResult) invoke(y.a(y.c(1800428430939364376L, param).get(null)), y.d(1800489250087324124L, param), null);
            }
        }

        // nStar and nTwoStar come from the same Method with n as target and two different
        // static-field values as argument; nStar then yields s and d and is compared with z in
        // every round.
        BigInteger nStar = (BigInteger) invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(1742520682739669239L, param), n);
        BigInteger nTwoStar = (BigInteger) invoke(y.a(y.c(1800428430939364376L, param).get(null)), y.d(1742520682739669239L, param), n);
        // s is an int taken from nStar; it is used both to derive d and to limit the inner loop to
        // s - 1 steps.
        int s = (Integer) invoke(y.d(), y.d(1800660625125104765L, param), nStar);
        BigInteger d = (BigInteger) invoke(y.a(s), y.d(2266687323787082786L, param), nStar);

        // Each round draws a fresh a and either continues or returns, so reaching the final return
        // means every round ended with continue.
        for (int i = 0; i < count; i++) {
            // A static Method takes a static-field value, nTwoStar, randomKey and secureRandom;
            // the random draw happens inside that call, which is why the random source is checked
            // up front.
            BigInteger a = (BigInteger) invoke(y.a(y.c(1800428430939364376L, param).get(null), nTwoStar, randomKey, secureRandom),
                    y.d(1742596183935889827L, param), null);
            // factor is computed from a and n and tested before z exists, so a round can return
            // without any further arithmetic.
            BigInteger factor = (BigInteger) invoke(y.a(n), y.d(1800688183160284833L, param), a);
            // Read once per round and used as the threshold in the comparison below.
            BigInteger one = (BigInteger) y.c(1800558320802897918L, param).get(null);
            if (flags == null) {
                // without the control flags a single round is run and the candidate is reported as probably prime
                invoke(y.a(one, n), y.d(2266869576542621900L, param), factor);
                break;
            }
            // A comparison result above zero returns at once with a result that carries factor.
            if ((Integer) invoke(y.a(one), y.d(2266494809115754791L, param), factor) > 0) {
                return (PrimalityResult) invoke(y.a(factor), y.d(1800489250087324124L, param), null);
            }

            // z comes from a with d and n as arguments; if it equals the static-field value or
            // nStar, the round passes and the next one starts.
            BigInteger z = (BigInteger) invoke(y.a(d, n), y.d(2266869576542621900L, param), a);
            if ((Boolean) invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(2267353630358245287L, param), z)
                    || (Boolean) invoke(y.a(nStar), y.d(2267353630358245287L, param), z)) {
                continue;
            }

            // Set only when z reaches nStar inside the inner loop; that case sends the round on to
            // the next one.
            boolean found = false;
            // x trails z by one step, so after the loop it holds the value just before the point
            // where the loop stopped.
            BigInteger x = z;
            // Runs at most s - 1 steps; each applies one Method with a static-field value and n to
            // the previous z. For s = 1 it runs no step at all.
            for (int j = 1; j < s; j++) {
                z = (BigInteger) invoke(y.a(y.c(1800428430939364376L, param).get(null), n), y.d(2266869576542621900L, param), z);
                if ((Boolean) invoke(y.a(nStar), y.d(2267353630358245287L, param), z)) {
                    found = true;
                    break;
                }
                // Equality with the static-field value ends the loop without setting found,
                // leaving x at the previous value.
                if ((Boolean) invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(2267353630358245287L, param), z)) {
                    break;
                }
                x = z;
            }
            if (found) {
                continue;
            }

            // If z never matched the static-field value, one more step is taken: x becomes z, or
            // the extra result when that too differs from the value.
            if (!(Boolean) invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(2267353630358245287L, param), z)) {
                x = z;
                BigInteger squared = (BigInteger) invoke(y.a(y.c(1800428430939364376L, param).get(null), n),
                        y.d(2266869576542621900L, param), z);
                if (!(Boolean) invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(2267353630358245287L, param), squared)) {
                    x = squared;
                }
            }

            // Kept as Object because it is only the target of the next reflective call.
            Object xMinusOne = invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(1742520682739669239L, param), x);
            BigInteger xFactor = (BigInteger) invoke(y.a(n), y.d(1800688183160284833L, param), xMinusOne);
            // A comparison result at or below zero returns from a different, no-argument factory;
            // otherwise the result carries xFactor.
            if ((Integer) invoke(y.a(y.c(1800558320802897918L, param).get(null)), y.d(2266494809115754791L, param), xFactor) <= 0) {
                return (PrimalityResult) invoke(y.d(), y.d(1800784869451575841L, param), null);
            }
            return (PrimalityResult) invoke(y.a(xFactor), y.d(1800489250087324124L, param), null);
        }

        // Reached when every round ended with continue, when flags is null and the single round
        // broke out, or when the loop ran zero times.
        return (PrimalityResult) invoke(y.d(), y.d(1800337242653417601L, param), null);
    }

    /**
     * Rebuilds the long from its three parts and rejects n unless reflective checks on it pass;
     * parts 1, 2 and 3 give 0x0001000000020003, which is then the param for every lookup and
     * decode here.
     */
    private static void checkArguments(char keyHigh, BigInteger n, String label, int keyMiddle, int keyLow) throws Throwable {
        long param = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        int[] flags = PrimalityResult.controlFlags();
        // With flags present and n null the checks are skipped and the exception is thrown at
        // once.
        if (flags == null || n != null) {
            // With null flags only this first value must be at least 1; with flags present a
            // second value from n must also be at least 2.
            int value = (Integer) invoke(y.d(), y.d(6608358637558617779L, param), n);
            if (flags == null) {
                if (value >= 1) {
                    return;
                }
            } else if (value >= 1) {
                if ((Integer) invoke(y.d(), y.d(6694672758900624396L, param), n) >= 2) {
                    return;
                }
            }
        }
        // The empty-string prefix makes this string concatenation, so a null label appears as
        // "null" in front of the decoded suffix.
        throw new IllegalArgumentException("" + label + decode(526770330 + (char) -25936, 526770330 + 23776, (int) param));
    }

    // Calls the method reflectively and rethrows whatever the call itself threw.
    private static Object invoke(Object[] args, Method method, Object target) throws Throwable {
        // Only InvocationTargetException is unwrapped; IllegalAccessException or
        // IllegalArgumentException from the reflective machinery itself propagate unchanged.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // getTargetException gives the throwable that the invoked method itself threw, so
            // callers can catch it by its own type.
            throw e.getTargetException();
        }
    }

    /**
     * orig and param pick the table slot, while delta and param set the two starting keys; because
     * the slot index is masked to 16 bits and the table has four entries, any index above 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decode(int orig, int delta, int param) {
        // If orig ^ param equals 0x24c6 the index is 0, and if it equals 0x24c7 the index is 1.
        final int encodedStringsIdx = (orig ^ param ^ 0x24c6) & 0xffff;
        // Not synchronized: two first calls may both unmask the same slot, but they compute and
        // store equal interned strings.
        if (decodedStrings[encodedStringsIdx] == null) {
            char[] c = encodedStrings[encodedStringsIdx].toCharArray();
            // The low byte of the first character selects p; bytes 0 to 254 have their own case,
            // and 255 falls to the default.
            final int init = c[0] & 0xff;
            int p;
            switch (init) {
                case 0:
                    p = 193;
                    break;
                case 1:
                    p = 124;
                    break;
                case 2:
                    p = 150;
                    break;
                case 3:
                    p = 30;
                    break;
                case 4:
                    p = 177;
                    break;
                case 5:
                    p = 154;
                    break;
                case 6:
                    p = 51;
                    break;
                case 7:
                    p = 7;
                    break;
                case 8:
                    p = 74;
                    break;
                case 9:
                    p = 60;
                    break;
                case 10:
                    p = 145;
                    break;
                case 11:
                    p = 62;
                    break;
                case 12:
                    p = 70;
                    break;
                case 13:
                    p = 13;
                    break;
                case 14:
                    p = 67;
                    break;
                case 15:
                    p = 75;
                    break;
                case 16:
                    p = 209;
                    break;
                case 17:
                    p = 176;
                    break;
                case 18:
                    p = 98;
                    break;
                case 19:
                    p = 128;
                    break;
                case 20:
                    p = 149;
                    break;
                case 21:
                    p = 185;
                    break;
                case 22:
                    p = 63;
                    break;
                case 23:
                    p = 65;
                    break;
                case 24:
                    p = 211;
                    break;
                case 25:
                    p = 201;
                    break;
                case 26:
                    p = 8;
                    break;
                case 27:
                    p = 131;
                    break;
                case 28:
                    p = 230;
                    break;
                case 29:
                    p = 245;
                    break;
                case 30:
                    p = 47;
                    break;
                case 31:
                    p = 39;
                    break;
                case 32:
                    p = 35;
                    break;
                case 33:
                    p = 200;
                    break;
                case 34:
                    p = 153;
                    break;
                case 35:
                    p = 199;
                    break;
                case 36:
                    p = 105;
                    break;
                case 37:
                    p = 174;
                    break;
                case 38:
                    p = 40;
                    break;
                case 39:
                    p = 79;
                    break;
                case 40:
                    p = 53;
                    break;
                case 41:
                    p = 5;
                    break;
                case 42:
                    p = 161;
                    break;
                case 43:
                    p = 126;
                    break;
                case 44:
                    p = 222;
                    break;
                case 45:
                    p = 11;
                    break;
                case 46:
                    p = 6;
                    break;
                case 47:
                    p = 243;
                    break;
                case 48:
                    p = 236;
                    break;
                case 49:
                    p = 24;
                    break;
                case 50:
                    p = 76;
                    break;
                case 51:
                    p = 101;
                    break;
                case 52:
                    p = 96;
                    break;
                case 53:
                    p = 103;
                    break;
                case 54:
                    p = 104;
                    break;
                case 55:
                    p = 78;
                    break;
                case 56:
                    p = 72;
                    break;
                case 57:
                    p = 169;
                    break;
                case 58:
                    p = 61;
                    break;
                case 59:
                    p = 94;
                    break;
                case 60:
                    p = 18;
                    break;
                case 61:
                    p = 106;
                    break;
                case 62:
                    p = 213;
                    break;
                case 63:
                    p = 237;
                    break;
                case 64:
                    p = 133;
                    break;
                case 65:
                    p = 82;
                    break;
                case 66:
                    p = 223;
                    break;
                case 67:
                    p = 191;
                    break;
                case 68:
                    p = 58;
                    break;
                case 69:
                    p = 4;
                    break;
                case 70:
                    p = 136;
                    break;
                case 71:
                    p = 143;
                    break;
                case 72:
                    p = 16;
                    break;
                case 73:
                    p = 179;
                    break;
                case 74:
                    p = 25;
                    break;
                case 75:
                    p = 203;
                    break;
                case 76:
                    p = 170;
                    break;
                case 77:
                    p = 184;
                    break;
                case 78:
                    p = 22;
                    break;
                case 79:
                    p = 100;
                    break;
                case 80:
                    p = 254;
                    break;
                case 81:
                    p = 205;
                    break;
                case 82:
                    p = 241;
                    break;
                case 83:
                    p = 144;
                    break;
                case 84:
                    p = 148;
                    break;
                case 85:
                    p = 251;
                    break;
                case 86:
                    p = 112;
                    break;
                case 87:
                    p = 244;
                    break;
                case 88:
                    p = 123;
                    break;
                case 89:
                    p = 119;
                    break;
                case 90:
                    p = 159;
                    break;
                case 91:
                    p = 50;
                    break;
                case 92:
                    p = 220;
                    break;
                case 93:
                    p = 109;
                    break;
                case 94:
                    p = 108;
                    break;
                case 95:
                    p = 214;
                    break;
                case 96:
                    p = 217;
                    break;
                case 97:
                    p = 198;
                    break;
                case 98:
                    p = 233;
                    break;
                case 99:
                    p = 14;
                    break;
                case 100:
                    p = 20;
                    break;
                case 101:
                    p = 234;
                    break;
                case 102:
                    p = 165;
                    break;
                case 103:
                    p = 21;
                    break;
                case 104:
                    p = 186;
                    break;
                case 105:
                    p = 156;
                    break;
                case 106:
                    p = 118;
                    break;
                case 107:
                    p = 218;
                    break;
                case 108:
                    p = 239;
                    break;
                case 109:
                    p = 73;
                    break;
                case 110:
                    p = 181;
                    break;
                case 111:
                    p = 34;
                    break;
                case 112:
                    p = 59;
                    break;
                case 113:
                    p = 242;
                    break;
                case 114:
                    p = 9;
                    break;
                case 115:
                    p = 202;
                    break;
                case 116:
                    p = 12;
                    break;
                case 117:
                    p = 3;
                    break;
                case 118:
                    p = 240;
                    break;
                case 119:
                    p = 190;
                    break;
                case 120:
                    p = 81;
                    break;
                case 121:
                    p = 235;
                    break;
                case 122:
                    p = 221;
                    break;
                case 123:
                    p = 97;
                    break;
                case 124:
                    p = 129;
                    break;
                case 125:
                    p = 45;
                    break;
                case 126:
                    p = 95;
                    break;
                case 127:
                    p = 137;
                    break;
                case 128:
                    p = 139;
                    break;
                case 129:
                    p = 110;
                    break;
                case 130:
                    p = 120;
                    break;
                case 131:
                    p = 229;
                    break;
                case 132:
                    p = 162;
                    break;
                case 133:
                    p = 10;
                    break;
                case 134:
                    p = 90;
                    break;
                case 135:
                    p = 68;
                    break;
                case 136:
                    p = 114;
                    break;
                case 137:
                    p = 231;
                    break;
                case 138:
                    p = 115;
                    break;
                case 139:
                    p = 38;
                    break;
                case 140:
                    p = 164;
                    break;
                case 141:
                    p = 84;
                    break;
                case 142:
                    p = 55;
                    break;
                case 143:
                    p = 52;
                    break;
                case 144:
                    p = 92;
                    break;
                case 145:
                    p = 142;
                    break;
                case 146:
                    p = 134;
                    break;
                case 147:
                    p = 204;
                    break;
                case 148:
                    p = 207;
                    break;
                case 149:
                    p = 163;
                    break;
                case 150:
                    p = 28;
                    break;
                case 151:
                    p = 183;
                    break;
                case 152:
                    p = 49;
                    break;
                case 153:
                    p = 168;
                    break;
                case 154:
                    p = 225;
                    break;
                case 155:
                    p = 189;
                    break;
                case 156:
                    p = 122;
                    break;
                case 157:
                    p = 232;
                    break;
                case 158:
                    p = 215;
                    break;
                case 159:
                    p = 46;
                    break;
                case 160:
                    p = 43;
                    break;
                case 161:
                    p = 151;
                    break;
                case 162:
                    p = 17;
                    break;
                case 163:
                    p = 138;
                    break;
                case 164:
                    p = 69;
                    break;
                case 165:
                    p = 192;
                    break;
                case 166:
                    p = 37;
                    break;
                case 167:
                    p = 77;
                    break;
                case 168:
                    p = 27;
                    break;
                case 169:
                    p = 0;
                    break;
                case 170:
                    p = 246;
                    break;
                case 171:
                    p = 140;
                    break;
                case 172:
                    p = 219;
                    break;
                case 173:
                    p = 196;
                    break;
                case 174:
                    p = 117;
                    break;
                case 175:
                    p = 228;
                    break;
                case 176:
                    p = 44;
                    break;
                case 177:
                    p = 42;
                    break;
                case 178:
                    p = 216;
                    break;
                case 179:
                    p = 26;
                    break;
                case 180:
                    p = 255;
                    break;
                case 181:
                    p = 116;
                    break;
                case 182:
                    p = 141;
                    break;
                case 183:
                    p = 87;
                    break;
                case 184:
                    p = 175;
                    break;
                case 185:
                    p = 113;
                    break;
                case 186:
                    p = 93;
                    break;
                case 187:
                    p = 160;
                    break;
                case 188:
                    p = 166;
                    break;
                case 189:
                    p = 111;
                    break;
                case 190:
                    p = 15;
                    break;
                case 191:
                    p = 180;
                    break;
                case 192:
                    p = 71;
                    break;
                case 193:
                    p = 250;
                    break;
                case 194:
                    p = 146;
                    break;
                case 195:
                    p = 249;
                    break;
                case 196:
                    p = 89;
                    break;
                case 197:
                    p = 41;
                    break;
                case 198:
                    p = 224;
                    break;
                case 199:
                    p = 194;
                    break;
                case 200:
                    p = 152;
                    break;
                case 201:
                    p = 195;
                    break;
                case 202:
                    p = 172;
                    break;
                case 203:
                    p = 227;
                    break;
                case 204:
                    p = 1;
                    break;
                case 205:
                    p = 36;
                    break;
                case 206:
                    p = 31;
                    break;
                case 207:
                    p = 135;
                    break;
                case 208:
                    p = 91;
                    break;
                case 209:
                    p = 107;
                    break;
                case 210:
                    p = 178;
                    break;
                case 211:
                    p = 248;
                    break;
                case 212:
                    p = 80;
                    break;
                case 213:
                    p = 171;
                    break;
                case 214:
                    p = 2;
                    break;
                case 215:
                    p = 66;
                    break;
                case 216:
                    p = 173;
                    break;
                case 217:
                    p = 125;
                    break;
                case 218:
                    p = 247;
                    break;
                case 219:
                    p = 212;
                    break;
                case 220:
                    p = 182;
                    break;
                case 221:
                    p = 132;
                    break;
                case 222:
                    p = 188;
                    break;
                case 223:
                    p = 85;
                    break;
                case 224:
                    p = 57;
                    break;
                case 225:
                    p = 208;
                    break;
                case 226:
                    p = 56;
                    break;
                case 227:
                    p = 238;
                    break;
                case 228:
                    p = 226;
                    break;
                case 229:
                    p = 197;
                    break;
                case 230:
                    p = 88;
                    break;
                case 231:
                    p = 252;
                    break;
                case 232:
                    p = 48;
                    break;
                case 233:
                    p = 167;
                    break;
                case 234:
                    p = 23;
                    break;
                case 235:
                    p = 83;
                    break;
                case 236:
                    p = 121;
                    break;
                case 237:
                    p = 54;
                    break;
                case 238:
                    p = 147;
                    break;
                case 239:
                    p = 64;
                    break;
                case 240:
                    p = 210;
                    break;
                case 241:
                    p = 206;
                    break;
                case 242:
                    p = 86;
                    break;
                case 243:
                    p = 99;
                    break;
                case 244:
                    p = 187;
                    break;
                case 245:
                    p = 253;
                    break;
                case 246:
                    p = 32;
                    break;
                case 247:
                    p = 29;
                    break;
                case 248:
                    p = 102;
                    break;
                case 249:
                    p = 158;
                    break;
                case 250:
                    p = 155;
                    break;
                case 251:
                    p = 19;
                    break;
                case 252:
                    p = 130;
                    break;
                case 253:
                    p = 157;
                    break;
                case 254:
                    p = 127;
                    break;
                default:
                    p = 33;
                    break;
            }
            // Each starting key is one byte of mix minus p, wrapped into 0 to 255; for example, a
            // low byte of 10 with p = 30 gives -20 + 256 = 236.
            int mix = delta ^ param;
            int prev = (mix & 0xff) - p;
            if (prev < 0) {
                prev += 256;
            }
            // Uses bits 8 to 15 of mix, so higher bits of delta ^ param have no effect on the
            // result.
            int prevOdd = ((mix & 0xffff) >>> 8) - p;
            if (prevOdd < 0) {
                prevOdd += 256;
            }
            // Even-indexed characters use one running key and odd-indexed ones the other, and the
            // first character is unmasked as well even though its low byte chose p.
            for (int i = 0; i < c.length; i++) {
                if (i % 2 == 0) {
                    c[i] = (char) (c[i] ^ prev);
                    // After each character the key is rotated right by 3 within 8 bits and XORed
                    // with the unmasked character; for a key of 0x01, the rotation gives 0x20.
                    prev = ((prev >>> 3 | prev << 5) ^ c[i]) & 0xff;
                } else {
                    c[i] = (char) (c[i] ^ prevOdd);
                    prevOdd = ((prevOdd >>> 3 | prevOdd << 5) ^ c[i]) & 0xff;
                }
            }
            // Caching the interned result means later calls for this slot return the same instance
            // without unmasking again.
            decodedStrings[encodedStringsIdx] = new String(c).intern();
        }

        return decodedStrings[encodedStringsIdx];
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged with no checked-exception
     * declaration needed; the RuntimeException return type lets callers write throw rethrow(t) so
     * the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
