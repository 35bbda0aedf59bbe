/*
 * Implements BLAKE2b hashing over a 128-byte block buffer. Input is gathered in the buffer and
 * each full block is mixed into eight 64-bit hash words. The final block is zero-padded and
 * flagged, and the result is then written out as bytes or tested byte by byte with a predicate.
 * Calls between the steps go through reflected fields and methods, each looked up with a pair of
 * long values. Each call carries a 64-bit key that is split into a char, an int and an int, then
 * rebuilt by the callee. The constructor builds a BlockState and then runs an initialisation call;
 * digest and matches both run the finish step before any hash word is read.
 */
package com.jetbrains.reflect;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.y;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

final class Digester {
    /**
     * Holds the BlockState that the constructor stores through a reflected field write.
     * updateBlocks casts the object it reads back to BlockState, and takes the buffer, position
     * and counter from it.
     */
    private BlockState state;
    /**
     * Created as the first step of the constructor, before any reflected read, so every later step
     * of construction runs with it already set.
     */
    private final WordBuffer context;
    /**
     * Java zero-fills new arrays, so this holds 128 zero bytes, the size of one block. It is
     * static, so every instance shares the same array.
     */
    private static final byte[] blockBuffer = new byte[128];

    /**
     * True when assertions are disabled for this class; read once when the class is loaded.
     */
    static final boolean assertionsDisabled;
    /**
     * Two slots filled by the static initializer; decodeString reads its input from here by slot
     * index.
     */
    private static final String[] decodedStrings;
    /**
     * Lazily filled, one slot per entry of decodedStrings; a null slot means that string has not
     * been decoded yet.
     */
    private static final String[] internedCache;

    static {
        // Sized to match internedCache, so a slot index computed in decodeString must come out as
        // 0 or 1.
        String[] decoded = new String[2];
        int count = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        // The first chunk's length is fixed at 29 chars; the length of each later chunk is read
        // from the char that follows the previous chunk.
        char chunkLength = '\u001d';
        int position = -1;
        while (true) {
            // Starting from -1, this increment puts the first chunk at index 0; on later passes it
            // steps past the length char that was just read.
            position++;
            char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
            int n = 0;
            do {
                int keyShift;
                switch (n % 7) {
                    case 0:
                        keyShift = 91;
                        break;
                    case 1:
                        keyShift = 121;
                        break;
                    case 2:
                        keyShift = 119;
                        break;
                    case 3:
                        keyShift = 69;
                        break;
                    case 4:
                        keyShift = 52;
                        break;
                    case 5:
                        keyShift = 101;
                        break;
                    default:
                        keyShift = 67;
                        break;
                }
                // Each char is XORed with 54 ^ keyShift, where keyShift cycles through seven
                // values by position within the chunk. Example: at position 0 the mask is 54 ^ 91
                // = 109, and at position 7 the cycle starts again. The position restarts at 0 for
                // every chunk.
                chars[n] ^= 54 ^ keyShift;
                n++;
            } while (n < chars.length);
            // count only grows, so no more chunks than the array's two slots can be stored.
            // Interning makes each result the string pool's instance.
            decoded[count++] = new String(chars).intern();
            // each following chunk is preceded by its length
            if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
                continue;
            }
            break;
        }
        decodedStrings = decoded;
        internedCache = new String[2];
        // Computed once when the class is initialised, from the assertion status the JVM reports
        // for this class.
        assertionsDisabled = !Digester.class.desiredAssertionStatus();
    }

    /**
     * Builds the WordBuffer and BlockState and then runs the initialisation call. The steps must
     * happen in this order, because later steps read what earlier ones stored. Between those
     * steps, a count is queried through reflected calls. When the count is above 1, index,
     * remainder and total values are also queried, and they decide whether a boolean on the new
     * BlockState is set to true. A failed remainder check ends construction with an
     * AssertionError.
     */
    Digester() {
        try {
            // Master key for construction; every subkey below is this value XORed with a fixed
            // constant, so changing it changes all of them together.
            long key = 2447774275088L;
            long sizeKey = key ^ 0x30e9db13c43fL;
            long stateKey = key ^ 0xfabea6f536L;
            // Each subkey is split into its top 16 bits, middle 32 bits and low 16 bits; callees
            // that take a (char, int, int) triple rebuild the 64-bit value, so the three parts
            // must travel together and in this order. Example: 0x0001_0000_0002_0003 splits into
            // 1, 2 and 3.
            int stateHigh = (int) (stateKey >>> 48);
            int stateMid = (int) (stateKey << 16 >>> 32);
            int stateLow = (int) (stateKey << 48 >>> 48);
            long countKey = key ^ 0x49b39dd785e0L;
            int countHigh = (int) (countKey >>> 48);
            int countMid = (int) (countKey << 16 >>> 32);
            int countLow = (int) (countKey << 48 >>> 48);
            long indexKey = key ^ 0x41ca3f7b9f1eL;
            int indexHigh = (int) (indexKey >>> 48);
            int indexMid = (int) (indexKey << 16 >>> 32);
            int indexLow = (int) (indexKey << 48 >>> 48);
            long remainderKey = key ^ 0x1b9be8934890L;
            long totalKey = key ^ 0x2547cb587d05L;
            long initKey = key ^ 0x7a5f69b13fd1L;
            int initHigh = (int) (initKey >>> 48);
            int initMid = (int) (initKey << 16 >>> 32);
            int initLow = (int) (initKey << 48 >>> 48);
            // Assigned before the first reflected lookup on this object, so reads during
            // construction find it set.
            context = new WordBuffer();
            Object current = y.c(5949648341258714225L, key).get(this);
            Object[] sizeArgs = y.a(sizeKey);
            Method sizeMethod = y.d(5950458635466173425L, key);
            int size;
            try {
                size = (Integer) sizeMethod.invoke(current, sizeArgs);
            } catch (InvocationTargetException e) {
                // Method.invoke wraps anything the target throws in InvocationTargetException;
                // unwrapping it here lets the target's own exception reach the outer catch, so the
                // caller sees the real failure.
                throw e.getTargetException();
            }
            // The size comes from the reflected call above, and the other arguments are the
            // char/int/int split of stateKey.
            BlockState created = new BlockState(size, (char) stateHigh, stateMid, stateLow);
            // Stored through a reflected field write; the later steps in this constructor read it
            // back with the same pair of longs.
            y.c(5949721075292191865L, key).set(this, created);
            current = y.c(5949648341258714225L, key).get(this);
            Object[] countArgs = y.a((char) countHigh, countMid, countLow);
            Method countMethod = y.d(5950551843407716433L, key);
            int count;
            try {
                count = (Integer) countMethod.invoke(current, countArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            checked: {
                // With a count of 0 or 1 the whole check is skipped and construction goes straight
                // to the initialisation call.
                if (count > 1) {
                    current = y.c(5949648341258714225L, key).get(this);
                    Object[] indexArgs = y.a((char) indexHigh, indexMid, indexLow);
                    Method indexMethod = y.d(5950642334671197699L, key);
                    int lastIndex;
                    try {
                        lastIndex = (Integer) indexMethod.invoke(current, indexArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    current = y.c(5949648341258714225L, key).get(this);
                    Object[] remainderArgs = y.a(remainderKey);
                    Method remainderMethod = y.d(5950669471063401573L, key);
                    long remainder;
                    try {
                        remainder = (Long) remainderMethod.invoke(current, remainderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    compareCount: {
                        current = y.c(5949648341258714225L, key).get(this);
                        Object[] recountArgs = y.a((char) countHigh, countMid, countLow);
                        Method recountMethod = y.d(5950551843407716433L, key);
                        int recount;
                        try {
                            recount = (Integer) recountMethod.invoke(current, recountArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // When the reported last index equals the recount minus 1, the
                        // BlockState's boolean is set and the remainder check follows; otherwise
                        // the total-based check below decides.
                        if (lastIndex != recount - 1) {
                            break compareCount;
                        }
                        // Reads back the BlockState stored earlier and sets a boolean field on it
                        // to true.
                        Object flagged = y.c(5949721075292191865L, key).get(this);
                        y.c(5950227094125618428L, key).setBoolean(flagged, true);
                        // Leaves the check when the static boolean (read with a null target) is
                        // true, or when remainder is 0. Otherwise construction fails with an
                        // AssertionError, which the outer catch passes on unchanged.
                        if (y.c(5950781169579195719L, key).getBoolean(null) || remainder == 0L) {
                            break checked;
                        }
                        throw new AssertionError(decodeString(357034680 + (char) -19847, 357034680 + (char) -13337, (int) key));
                    }
                    current = y.c(5949648341258714225L, key).get(this);
                    Object[] totalArgs = y.a(totalKey);
                    Method totalMethod = y.d(5950819604065422749L, key);
                    int total;
                    try {
                        total = (Integer) totalMethod.invoke(current, totalArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Sets the same boolean only when remainder equals total minus 1; for example,
                    // a total of 8 needs a remainder of 7. In every other case the boolean is left
                    // as it was.
                    if (remainder == total - 1) {
                        Object flagged = y.c(5949721075292191865L, key).get(this);
                        y.c(5950227094125618428L, key).setBoolean(flagged, true);
                    }
                }
            }
            // Runs last, after the BlockState exists. It invokes a method on this with the
            // char/int/int split of initKey, which is the parameter shape of initHash.
            Object[] initArgs = y.a((char) initHigh, initMid, initLow);
            Method initMethod = y.d(5950892711105537173L, key);
            try {
                initMethod.invoke(this, initArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves the constructor unchanged;
            // rethrowChecked only lets it pass the checked-exception rules.
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Rebuilds its 64-bit key from the three parts and obtains a long[] from a reflected call on
     * an object held by this. It then copies the first 8 words of that array into the long[] held
     * by the state object.
     */
    private void initHash(char keyHigh, int keyMid, int keyLow) {
        try {
            // Inverse of the split done by callers. Example: keyHigh 1, keyMid 2 and keyLow 3 give
            // 0x0001_0000_0002_0003; the shift pair on keyMid drops its sign-extended bits and
            // places it in bits 16 to 47.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long wordsKey = key ^ 0x7beb34768c90L;
            Object current = y.c(7872327314334712736L, key).get(this);
            Object[] wordsArgs = y.a(wordsKey);
            Method wordsMethod = y.d(7872486482377572022L, key);
            long[] words;
            try {
                words = (long[]) wordsMethod.invoke(current, wordsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object currentState = y.c(7872535780340728744L, key).get(this);
            // The arguments follow System.arraycopy order (source, 0, target, 0, 8), so the source
            // must hold at least 8 words and the target at least 8 slots.
            Object[] copyArgs = y.a(words, 0, (long[]) y.c(7873211749583359299L, key).get(currentState), 0, 8);
            Method copyMethod = y.d(7923251597412928147L, key);
            try {
                copyMethod.invoke(null, copyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Appends length bytes of data, starting at offset, to the BlockState's 128-byte buffer. On
     * the path where keyLow and keyMid are positive, a block is compressed only once more input is
     * known to follow it. So after any non-empty call the buffer holds 1 to 128 bytes, and finish
     * can flag that last block. The byte counter is a two-word value raised by 128 for each
     * compressed block.
     */
    private void updateBlocks(byte[] data, int offset, int length, char keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long compressKey = key ^ 0x3cb27bcebac2L;
            int compressHigh = (int) (compressKey >>> 48);
            int compressMid = (int) (compressKey << 16 >>> 32);
            int compressLow = (int) (compressKey << 48 >>> 48);
            // A null array is rejected before any state is touched; the exception is caught below
            // and rethrown unchanged.
            if (data == null) {
                throw passThrough(new IllegalArgumentException(decodeString(-1284092790 - -2425, -1284092790 - -9636, (int) key)));
            }
            Object current = y.c(-7376174634534897846L, key).get(this);
            // The counter and buffer are fetched once, as array references, so updates to them
            // below land directly in the BlockState's arrays.
            long[] counter = (long[]) y.c(-7376506547734451386L, key).get(current);
            current = y.c(-7376174634534897846L, key).get(this);
            byte[] buffer = (byte[]) y.c(-7376412077184770676L, key).get(current);
            while (true) {
                int chunk;
                copy: {
                    takeRemaining: {
                        checkFull: {
                            rereadPosition: {
                                // Exhausted input ends the call, so a length of 0 changes nothing.
                                if (length <= 0) {
                                    return;
                                }
                                current = y.c(-7376174634534897846L, key).get(this);
                                chunk = y.c(-7376356509276349221L, key).getInt(current);
                                if (keyLow <= 0) {
                                    break checkFull;
                                }
                                // A partly or fully filled buffer must be handled first; only an
                                // empty buffer lets whole blocks skip it.
                                if (chunk != 0) {
                                    break rereadPosition;
                                }
                                // whole blocks are compressed straight from the input while more than one block remains
                                while (true) {
                                    // Stops once at most 128 bytes remain, so the last block goes
                                    // to the buffer even when it is exactly full. Example: 300
                                    // bytes with an empty buffer compress 128 and then 128
                                    // directly, and the last 44 are buffered. A char is unsigned,
                                    // so the keyHigh test is false for every value.
                                    if (length <= 128 || keyHigh < '\0') {
                                        break takeRemaining;
                                    }
                                    // The counter is raised before compressing, because
                                    // compression mixes the counter into its state; the count
                                    // includes the block being processed.
                                    counter[0] += 128L;
                                    long high = counter[1];
                                    long carry;
                                    if (counter[0] >= 0L) {
                                        carry = 0L;
                                    } else {
                                        current = y.c(-7376174634534897846L, key).get(this);
                                        carry = y.c(-7376356509276349221L, key).getInt(current) > -counter[0] ? 1L : 0L;
                                    }
                                    counter[1] = high + carry;
                                    // Compresses 128 bytes straight from data at offset, without
                                    // copying them into the buffer.
                                    Object[] blockArgs = y.a((char) compressHigh, data, offset, compressMid, compressLow);
                                    Method compressMethod = y.d(-7376869545604702691L, key);
                                    try {
                                        compressMethod.invoke(this, blockArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    length -= 128;
                                    offset += 128;
                                    if (keyMid <= 0) {
                                        break rereadPosition;
                                    }
                                }
                            }
                            current = y.c(-7376174634534897846L, key).get(this);
                            chunk = y.c(-7376356509276349221L, key).getInt(current);
                        }
                        if (keyLow < 0) {
                            break copy;
                        }
                        // A full buffer is compressed only here, when more input is waiting; if no
                        // input follows, it stays full for finish.
                        if (chunk != 128) {
                            break takeRemaining;
                        }
                        // the buffered block is full
                        counter[0] += 128L;
                        long high = counter[1];
                        // The low word moves only in steps of 128 here, so it reads exactly 0
                        // right after wrapping past 2^64, and that is when 1 is carried into the
                        // high word. Example: a low word of -128 plus 128 gives 0, and the high
                        // word grows by 1.
                        long carry = counter[0] == 0L ? 1L : 0L;
                        counter[1] = high + carry;
                        Object[] bufferArgs = y.a((char) compressHigh, buffer, 0, compressMid, compressLow);
                        Method compressMethod = y.d(-7376869545604702691L, key);
                        try {
                            compressMethod.invoke(this, bufferArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        current = y.c(-7376174634534897846L, key).get(this);
                        // Setting the position to 0 empties the buffer; the next pass of the loop
                        // refills it from the remaining input.
                        y.c(-7376356509276349221L, key).setInt(current, 0);
                        if (keyLow <= 0) {
                            break takeRemaining;
                        }
                        continue;
                    }
                    // chunk takes length here only to pass the zero test below; the free space is
                    // recomputed right after.
                    chunk = length;
                }
                limit: {
                    if (keyLow < 0) {
                        break limit;
                    }
                    if (chunk == 0) {
                        return;
                    }
                    current = y.c(-7376174634534897846L, key).get(this);
                    // The free space is 128 minus the current position.
                    chunk = 128 - y.c(-7376356509276349221L, key).getInt(current);
                }
                int available = chunk;
                int consume = length;
                if (keyHigh >= '\0') {
                    // Copies the smaller of the remaining input and the free space. Example: with
                    // the position at 100 and 50 bytes left, 28 bytes fit and are copied. The next
                    // pass compresses the full buffer and stores the other 22.
                    consume = consume > available ? available : length;
                }
                current = y.c(-7376174634534897846L, key).get(this);
                // The copy arguments follow System.arraycopy order and write at the buffer's
                // current position.
                Object[] copyArgs = y.a(data, offset, buffer, y.c(-7376356509276349221L, key).getInt(current), consume);
                Method copyMethod = y.d(-7415380687649767823L, key);
                try {
                    copyMethod.invoke(null, copyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BlockState target = (BlockState) y.c(-7376174634534897846L, key).get(this);
                // The position, remaining length and offset all move by the same amount, so the
                // next pass continues exactly where this copy ended.
                int newPosition = y.c(-7376356509276349221L, key).getInt(target) + consume;
                y.c(-7376356509276349221L, key).setInt(target, newPosition);
                length -= consume;
                offset += consume;
                if (keyLow <= 0) {
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Runs the finish step over data, then allocates an output array whose length is an int read
     * from the state object. The hash bytes are written into it from index 0. The finish call must
     * come first, because the written bytes come from the hash words it completes.
     */
    private byte[] digest(byte[] data, long key) {
        try {
            long finishKey = key ^ 0x5a86d00a2b86L;
            long writeKey = key ^ 0x219475ad0704L;
            int writeHigh = (int) (writeKey >>> 48);
            int writeMid = (int) (writeKey << 16 >>> 32);
            int writeLow = (int) (writeKey << 48 >>> 48);
            Object[] finishArgs = y.a(finishKey, data);
            Method finishMethod = y.d(9019617833405002692L, key);
            try {
                finishMethod.invoke(this, finishArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current = y.c(9019500142964904899L, key).get(this);
            // The output length comes from the state object, so that int alone decides how many
            // bytes are returned.
            byte[] out = new byte[y.c(9019705529966423506L, key).getInt(current)];
            current = y.c(9019500142964904899L, key).get(this);
            // The arguments follow writeHash's (char, int, byte[], int, int, int) shape: the key
            // parts surround the array, offset 0 and the same length used for the allocation.
            Object[] writeArgs = y.a((char) writeHigh, writeMid, out, 0,
                    y.c(9019705529966423506L, key).getInt(current), writeLow);
            Method writeMethod = y.d(9019741364050734908L, key);
            try {
                writeMethod.invoke(this, writeArgs);
                return out;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Works like digest, but instead of copying bytes out it passes the predicate and the
     * state-held length to a reflected call shaped like testHash, and returns that call's answer.
     */
    private boolean matches(byte[] data, long key, Predicate predicate) {
        try {
            long finishKey = key ^ 0x13837f70234dL;
            long testKey = key ^ 0x48131c151d83L;
            Object[] finishArgs = y.a(finishKey, data);
            Method finishMethod = y.d(8495855584054622991L, key);
            try {
                finishMethod.invoke(this, finishArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current = y.c(8494064402569894664L, key).get(this);
            // The int read from the state decides how many leading output bytes the predicate
            // sees.
            Object[] testArgs = y.a(predicate, y.c(8495802522630120729L, key).getInt(current), testKey);
            Method testMethod = y.d(8495945063254296948L, key);
            try {
                return (Boolean) testMethod.invoke(this, testArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Feeds the last data through the update step, then zero-pads the buffer to a full block and
     * adds the buffered byte count to the counter. It then sets the flag words and compresses the
     * buffer one final time. On the path where key is not negative, flags[0] becomes all ones.
     * flags[1] becomes all ones or zero, depending on a boolean in the state object.
     */
    private void finish(long key, byte[] data) {
        try {
            long updateKey = key ^ 0x79514a44cf0fL;
            int updateHigh = (int) (updateKey >>> 48);
            int updateMid = (int) (updateKey << 16 >>> 32);
            int updateLow = (int) (updateKey << 48 >>> 48);
            long compressKey = key ^ 0x45e3318a75cdL;
            int compressHigh = (int) (compressKey >>> 48);
            int compressMid = (int) (compressKey << 16 >>> 32);
            int compressLow = (int) (compressKey << 48 >>> 48);
            long[] flags;
            int flagIndex;
            long flagValue;
            store: {
                Field field;
                Object target;
                lastNode: {
                    counted: {
                        // data must not be null, because its length is read here; the whole array
                        // is appended before padding.
                        Object[] updateArgs = y.a(data, 0, data.length, (char) updateHigh, updateMid, updateLow);
                        Method updateMethod = y.d(6246457390005430742L, key);
                        try {
                            updateMethod.invoke(this, updateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // zero-fill the rest of the buffered block
                        byte[] padding = (byte[]) y.c(6246396704076948208L, key).get(null);
                        Object current = y.c(6245904519218608197L, key).get(this);
                        byte[] buffer = (byte[]) y.c(6246142065600942723L, key).get(current);
                        current = y.c(6245904519218608197L, key).get(this);
                        int position = y.c(6246091942677287892L, key).getInt(current);
                        current = y.c(6245904519218608197L, key).get(this);
                        // Clears 128 minus the position bytes, so stale bytes left from earlier
                        // blocks cannot enter the final compression. Example: with 44 bytes
                        // buffered, 84 are cleared.
                        Object[] padArgs = y.a(padding, 0, buffer, position,
                                128 - y.c(6246091942677287892L, key).getInt(current));
                        Method copyMethod = y.d(6203778704117805438L, key);
                        try {
                            copyMethod.invoke(null, padArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        current = y.c(6245904519218608197L, key).get(this);
                        field = y.c(6246091942677287892L, key);
                        target = current;
                        if (key < 0L) {
                            break lastNode;
                        }
                        // With nothing buffered, which happens only when no input was ever given,
                        // the counter stays unchanged and an all-zero block is compressed.
                        if (field.getInt(target) <= 0) {
                            break counted;
                        }
                        current = y.c(6245904519218608197L, key).get(this);
                        long[] counterForAdd = (long[]) y.c(6245959634112554057L, key).get(current);
                        long low = counterForAdd[0];
                        current = y.c(6245904519218608197L, key).get(this);
                        // Only the buffered count is added, not 128, because the counter tracks
                        // message bytes rather than padded bytes. Example: 300 bytes in total
                        // leave 44 buffered, so the counter goes from 256 to 300.
                        counterForAdd[0] = low + y.c(6246091942677287892L, key).getInt(current);
                        current = y.c(6245904519218608197L, key).get(this);
                        long[] counter = (long[]) y.c(6245959634112554057L, key).get(current);
                        long high = counter[1];
                        current = y.c(6245904519218608197L, key).get(this);
                        // Carries 1 into the high word when the low word reads exactly 0 after the
                        // addition.
                        long carry = ((long[]) y.c(6245959634112554057L, key).get(current))[0] == 0L ? 1L : 0L;
                        counter[1] = high + carry;
                    }
                    Object current = y.c(6245904519218608197L, key).get(this);
                    flags = (long[]) y.c(6244373779128195467L, key).get(current);
                    flagIndex = 0;
                    flagValue = -1L;
                    if (key < 0L) {
                        break store;
                    }
                    // Setting flags[0] to -1, all 64 bits on, marks this compression as the final
                    // block.
                    flags[flagIndex] = flagValue;
                    current = y.c(6245904519218608197L, key).get(this);
                    field = y.c(6244373779128195467L, key);
                    target = current;
                }
                flags = (long[]) field.get(target);
                flagIndex = 1;
                Object current = y.c(6245904519218608197L, key).get(this);
                // flags[1] becomes all ones when the state's boolean is true and 0 otherwise.
                flagValue = y.c(6246275937004495040L, key).getBoolean(current) ? -1L : 0L;
            }
            flags[flagIndex] = flagValue;
            Object current = y.c(6245904519218608197L, key).get(this);
            // Compresses the padded buffer with the flags set; nothing here clears the flags
            // afterwards.
            Object[] compressArgs = y.a((char) compressHigh,
                    (byte[]) y.c(6246142065600942723L, key).get(current), 0, compressMid, compressLow);
            Method compressMethod = y.d(6246318319328121106L, key);
            try {
                compressMethod.invoke(this, compressArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Writes outLength bytes of the hash words into out, starting at outOffset. Each word is
     * written little-endian, whole words first. For a length not divisible by 8, the leading bytes
     * of the next word follow. out must have room up to outOffset + outLength.
     */
    private void writeHash(char keyHigh, int keyMid, byte[] out, int outOffset, int outLength, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            // Example: an outLength of 20 gives 2 whole words, which fill bytes 0 to 15, and a
            // 4-byte tail.
            int fullWords = outLength >>> 3;
            long word = 0L;
            int position = outOffset;
            Object current = y.c(8804416341549192391L, key).get(this);
            long[] hash = (long[]) y.c(8803424326955375148L, key).get(current);
            int index = 0;
            // hash words are written little-endian
            while (index < fullWords) {
                long value = hash[index];
                out[position] = (byte) value;
                value >>>= 8;
                out[position + 1] = (byte) value;
                value >>>= 8;
                out[position + 2] = (byte) value;
                value >>>= 8;
                out[position + 3] = (byte) value;
                value >>>= 8;
                out[position + 4] = (byte) value;
                value >>>= 8;
                out[position + 5] = (byte) value;
                value >>>= 8;
                out[position + 6] = (byte) value;
                // word keeps the top byte of the last whole word; the tail path overwrites it
                // before any tail byte is written.
                word = value >>> 8;
                out[position + 7] = (byte) word;
                position += 8;
                index++;
                // The loop continues only while keyLow is positive. A char is unsigned, so the
                // keyHigh test is false for every value.
                if (keyLow <= 0 || keyHigh < '\0') {
                    break;
                }
            }
            int start;
            int shift;
            tail: {
                start = outLength;
                shift = 64;
                // When keyMid is not positive, start stays at outLength and shift at 64. Java
                // masks an int shift count to five bits, so outLength << 64 equals outLength and
                // the tail loop writes nothing.
                if (keyMid <= 0) {
                    break tail;
                }
                // An outLength of 64 has been filled by all 8 words; returning here keeps hash[8]
                // from being read.
                if (start == shift) {
                    return;
                }
                word = hash[fullWords];
                start = fullWords;
                shift = 3;
            }
            // The tail starts at fullWords * 8. Example: an outLength of 20 gives a byteIndex of
            // 16, and writes out[outOffset + 16] to out[outOffset + 19] from the low 4 bytes of
            // hash[2].
            int byteIndex = start << shift;
            while (byteIndex < outLength) {
                out[outOffset + byteIndex] = (byte) word;
                word >>>= 8;
                byteIndex++;
                if (keyHigh < '\0') {
                    break;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * With a null pool array, passes each of the first length output bytes to the predicate,
     * lowest byte of each word first. It returns false at the first byte the predicate rejects and
     * true once every byte is accepted. The predicate is a raw type, so each byte arrives boxed as
     * a Byte.
     */
    private boolean testHash(Predicate predicate, int length, long key) {
        try {
            // Fetched once; several branches below test whether this array is null, and the
            // byte-by-byte walk is the path taken when it is null.
            B[] guard = LightweightException.getPool();
            // Example: a length of 20 gives 2 whole words, and then bytes 16 to 19 are taken from
            // hash[2].
            int fullWords = length >>> 3;
            Object current = y.c(7522052069934302859L, key).get(this);
            long[] hash = (long[]) y.c(7521058977253623904L, key).get(current);
            int wordIndex = 0;
            nextWord:
            while (true) {
                int result = wordIndex;
                retest:
                while (true) {
                    int phase;
                    if (result < fullWords) {
                        phase = 0;
                    } else {
                        phase = 1;
                    }
                    dispatch:
                    while (true) {
                        B[] seen;
                        checkTail: {
                            lastWord: {
                                if (phase == 0) {
                                    long word = hash[wordIndex];
                                    result = 0;
                                    seen = guard;
                                    while (key > 0L) {
                                        if (seen != null) {
                                            break lastWord;
                                        }
                                        int byteIndex = result;
                                        while (true) {
                                            B[] pending = null;
                                            int step;
                                            if (byteIndex < 8) {
                                                // The low byte of word is tested; shifting word
                                                // right by 8 after each accepted byte brings the
                                                // next byte down.
                                                result = predicate.test((byte) word) ? 1 : 0;
                                                if (guard != null) {
                                                    continue retest;
                                                }
                                                seen = guard;
                                                if (key < 0L) {
                                                    break;
                                                }
                                                if (seen != null) {
                                                    return (result & 1) != 0;
                                                }
                                                // One rejected byte ends the walk with false, and
                                                // later bytes are not tested.
                                                if (result == 0) {
                                                    return false;
                                                }
                                                byteIndex++;
                                                word >>>= 8;
                                                pending = guard;
                                                step = 0;
                                            } else {
                                                step = 1;
                                            }
                                            while (true) {
                                                if (step != 0) {
                                                    // After 8 bytes the next word is taken, and the
                                                    // phase is chosen again by comparing wordIndex with
                                                    // fullWords.
                                                    wordIndex++;
                                                    pending = guard;
                                                    if (key > 0L) {
                                                        if (pending != null) {
                                                            phase = 1;
                                                            continue dispatch;
                                                        }
                                                        continue nextWord;
                                                    }
                                                    step = 0;
                                                    continue;
                                                }
                                                if (pending == null) {
                                                    break;
                                                }
                                                step = 1;
                                            }
                                        }
                                    }
                                    break checkTail;
                                }
                                if (key < 0L) {
                                    phase = 0;
                                    continue dispatch;
                                }
                                result = length;
                            }
                            seen = guard;
                        }
                        if (seen != null) {
                            return (result & 1) != 0;
                        }
                        // A length of 64 means all 8 words have been tested; returning here keeps
                        // hash[8] from being read.
                        if (result == 64) {
                            return true;
                        }
                        // bytes of the partial last word
                        long word = hash[fullWords];
                        // Tail bytes run from fullWords * 8 up to length; when length is a
                        // multiple of 8 nothing is tested and the result is true.
                        int byteIndex = fullWords << 3;
                        while (true) {
                            int step;
                            if (byteIndex < length) {
                                step = 0;
                            } else {
                                step = 1;
                            }
                            while (true) {
                                boolean test;
                                if (step == 0) {
                                    test = predicate.test((byte) word);
                                    B[] pending = guard;
                                    if (key >= 0L) {
                                        if (pending != null) {
                                            return test;
                                        }
                                        pending = guard;
                                    }
                                    if (pending != null) {
                                        return test;
                                    }
                                    if (!test) {
                                        return false;
                                    }
                                    word >>>= 8;
                                    byteIndex++;
                                    if (guard != null) {
                                        step = 1;
                                        continue;
                                    }
                                    break;
                                }
                                // Every tail byte was accepted, or none was needed, so the walk
                                // ends with true.
                                if (key >= 0L) {
                                    test = true;
                                    return test;
                                }
                                step = 0;
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Mixes one 128-byte block, starting at offset, into the eight hash words. It loads 16 message
     * words and builds a 16-word work vector from the hash, the fixed initialisation words, the
     * counter and the flags. It then runs twelve round calls and folds both halves of the vector
     * back into the hash.
     */
    private void compress(char keyHigh, byte[] block, int offset, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object current = y.c(2549227545958698376L, key).get(this);
            long[] words = (long[]) y.c(2550784571930224578L, key).get(current);
            // load the 16 message words of the block
            for (int index = 0; index < 16; index++) {
                // Each word is read from the 8 bytes at offset + index * 8, so block must hold at
                // least offset + 128 bytes.
                Object[] readArgs = y.a(block, offset + index * 8);
                Method readMethod = y.d(2550856746185529970L, key);
                long value;
                try {
                    value = (Long) readMethod.invoke(null, readArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                words[index] = value;
            }
            current = y.c(2549227545958698376L, key).get(this);
            long[] work = (long[]) y.c(2550882504637670697L, key).get(current);
            current = y.c(2549227545958698376L, key).get(this);
            long[] hash = (long[]) y.c(2549940337029694307L, key).get(current);
            current = y.c(2549227545958698376L, key).get(this);
            long[] counter = (long[]) y.c(2549986073971216772L, key).get(current);
            current = y.c(2549227545958698376L, key).get(this);
            long[] flags = (long[]) y.c(2550512096248425542L, key).get(current);
            // The work, hash, counter and flag arrays are held by the state object and reused for
            // every block; work is fully rewritten here before the rounds.
            work[0] = hash[0];
            work[1] = hash[1];
            work[2] = hash[2];
            work[3] = hash[3];
            work[4] = hash[4];
            work[5] = hash[5];
            work[6] = hash[6];
            work[7] = hash[7];
            // BLAKE2b initialization vector words
            work[8] = 7640891576956012808L;
            work[9] = -4942790177534073029L;
            work[10] = 4354685564936845355L;
            work[11] = -6534734903238641935L;
            // The counter and flags enter only through words 12 to 15, so the same block
            // compressed with a different byte count or final flag gives a different result.
            work[12] = counter[0] ^ 0x510e527fade682d1L;
            work[13] = counter[1] ^ 0x9b05688c2b3e6c1fL;
            work[14] = flags[0] ^ 0x1f83d9abfb41bd6bL;
            work[15] = flags[1] ^ 0x5be0cd19137e2179L;
            // twelve rounds: schedules 0 to 9, then 0 and 1 again
            long[] roundKeys = {
                    2550946029837953693L, 2551576109628819805L, 2551646580439696216L, 2551732019312553993L,
                    2551804093903576908L, 2551311209556729715L, 2551394485004946817L, 2551442145229287320L,
                    2551535279788732317L, 2552142191948146926L, 2550946029837953693L, 2551576109628819805L
            };
            // Each round method is looked up with its own long and called on this with the work
            // and message arrays; the rounds run in array order, and each one changes work in
            // place.
            for (long roundKey : roundKeys) {
                Object[] roundArgs = y.a(work, words);
                Method roundMethod = y.d(roundKey, key);
                try {
                    roundMethod.invoke(this, roundArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Each hash word is XORed with both halves of the work vector, so the new hash depends
            // on the old hash as well as on the block.
            hash[0] ^= work[0] ^ work[8];
            hash[1] ^= work[1] ^ work[9];
            hash[2] ^= work[2] ^ work[10];
            hash[3] ^= work[3] ^ work[11];
            hash[4] ^= work[4] ^ work[12];
            hash[5] ^= work[5] ^ work[13];
            hash[6] ^= work[6] ^ work[14];
            hash[7] ^= work[7] ^ work[15];
        } catch (Throwable undeclared) {
            throw rethrowChecked(undeclared);
        }
    }

    /**
     * Applies the BLAKE2b G step to the four columns (0,4,8,12), (1,5,9,13), (2,6,10,14) and
     * (3,7,11,15). It then applies it to the diagonals (0,5,10,15), (1,6,11,12), (2,7,8,13) and
     * (3,4,9,14). Each G step takes two message words, used here in plain order from m[0] to
     * m[15].
     */
    private void mixRound0(long[] v, long[] m) {
        // Additions wrap modulo 2^64 through long overflow, as the mixing requires. The steps must
        // keep this order, because each one reads values the previous one wrote.
        v[0] = (v[0] + v[4] + m[0]);
        v[12] ^= v[0];
        // A right rotation by 32 swaps the halves: 0x00000001_00000002 becomes
        // 0x00000002_00000001.
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        // A right rotation by 24, written as a left shift by 40 joined with a right shift by 24.
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[1]);
        v[12] ^= v[0];
        // A right rotation by 16, written as a left shift by 48 joined with a right shift by 16.
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        // A right rotation by 63, the same as a left rotation by 1: 0x80000000_00000001 becomes
        // 0x00000000_00000003.
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[2]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[3]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[4]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[5]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[6]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[7]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        // The diagonal half repeats the same four-step pattern on index groups that each span all
        // four rows.
        v[0] = (v[0] + v[5] + m[8]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[9]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[10]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[11]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[12]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[13]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[14]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[15]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same column-then-diagonal steps and rotations as mixRound0; message words are used in the
     * order 14, 10, 4, 8, 9, 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3.
     */
    private void mixRound1(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[14]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[10]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[4]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[8]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[9]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[15]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[13]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[6]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[1]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[12]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[0]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[2]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[11]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[7]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[5]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[3]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 11, 8, 12, 0, 5,
     * 2, 15, 13, 10, 14, 3, 6, 7, 1, 9, 4.
     */
    private void mixRound2(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[11]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[8]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[12]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[0]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[5]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[2]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[15]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[13]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[10]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[14]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[3]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[6]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[7]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[1]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[9]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[4]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 7, 9, 3, 1, 13,
     * 12, 11, 14, 2, 6, 5, 10, 4, 0, 15, 8.
     */
    private void mixRound3(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[7]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[9]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[3]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[1]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[13]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[12]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[11]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[14]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[2]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[6]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[5]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[10]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[4]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[0]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[15]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[8]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 9, 0, 5, 7, 2, 4,
     * 10, 15, 14, 1, 11, 12, 6, 8, 3, 13.
     */
    private void mixRound4(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[9]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[0]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[5]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[7]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[2]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[4]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[10]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[15]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[14]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[1]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[11]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[12]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[6]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[8]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[3]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[13]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 2, 12, 6, 10, 0,
     * 11, 8, 3, 4, 13, 7, 5, 15, 14, 1, 9.
     */
    private void mixRound5(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[2]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[12]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[6]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[10]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[0]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[11]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[8]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[3]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[4]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[13]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[7]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[5]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[15]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[14]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[1]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[9]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 12, 5, 1, 15, 14,
     * 13, 4, 10, 0, 7, 6, 3, 9, 2, 8, 11.
     */
    private void mixRound6(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[12]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[5]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[1]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[15]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[14]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[13]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[4]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[10]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[0]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[7]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[6]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[3]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[9]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[2]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[8]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[11]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 13, 11, 7, 14,
     * 12, 1, 3, 9, 5, 0, 15, 4, 8, 6, 2, 10.
     */
    private void mixRound7(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[13]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[11]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[7]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[14]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[12]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[1]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[3]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[9]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[5]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[0]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[15]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[4]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[8]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[6]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[2]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[10]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 6, 15, 14, 9, 11,
     * 3, 0, 8, 12, 2, 13, 7, 1, 4, 10, 5.
     */
    private void mixRound8(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[6]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[15]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[14]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[9]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[11]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[3]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[0]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[8]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[12]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[2]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[13]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[7]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[1]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[4]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[10]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[5]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Same steps and rotations as mixRound0; message words are used in the order 10, 2, 8, 4, 7,
     * 6, 1, 5, 15, 11, 9, 14, 3, 12, 13, 0.
     */
    private void mixRound9(long[] v, long[] m) {
        v[0] = (v[0] + v[4] + m[10]);
        v[12] ^= v[0];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[0] = (v[0] + v[4] + m[2]);
        v[12] ^= v[0];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[8] = (v[8] + v[12]);
        v[4] ^= v[8];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
        v[1] = (v[1] + v[5] + m[8]);
        v[13] ^= v[1];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[1] = (v[1] + v[5] + m[4]);
        v[13] ^= v[1];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[9] = (v[9] + v[13]);
        v[5] ^= v[9];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[2] = (v[2] + v[6] + m[7]);
        v[14] ^= v[2];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[2] = (v[2] + v[6] + m[6]);
        v[14] ^= v[2];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[10] = (v[10] + v[14]);
        v[6] ^= v[10];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[3] = (v[3] + v[7] + m[1]);
        v[15] ^= v[3];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[3] = (v[3] + v[7] + m[5]);
        v[15] ^= v[3];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[11] = (v[11] + v[15]);
        v[7] ^= v[11];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[0] = (v[0] + v[5] + m[15]);
        v[15] ^= v[0];
        v[15] = ((v[15] >>> 32) | (v[15] << 32));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = ((v[5] << 40) | (v[5] >>> 24));
        v[0] = (v[0] + v[5] + m[11]);
        v[15] ^= v[0];
        v[15] = ((v[15] << 48) | (v[15] >>> 16));
        v[10] = (v[10] + v[15]);
        v[5] ^= v[10];
        v[5] = (v[5] << 1) | (v[5] >>> 63);
        v[1] = (v[1] + v[6] + m[9]);
        v[12] ^= v[1];
        v[12] = ((v[12] >>> 32) | (v[12] << 32));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = ((v[6] << 40) | (v[6] >>> 24));
        v[1] = (v[1] + v[6] + m[14]);
        v[12] ^= v[1];
        v[12] = ((v[12] << 48) | (v[12] >>> 16));
        v[11] = (v[11] + v[12]);
        v[6] ^= v[11];
        v[6] = (v[6] << 1) | (v[6] >>> 63);
        v[2] = (v[2] + v[7] + m[3]);
        v[13] ^= v[2];
        v[13] = ((v[13] >>> 32) | (v[13] << 32));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = ((v[7] << 40) | (v[7] >>> 24));
        v[2] = (v[2] + v[7] + m[12]);
        v[13] ^= v[2];
        v[13] = ((v[13] << 48) | (v[13] >>> 16));
        v[8] = (v[8] + v[13]);
        v[7] ^= v[8];
        v[7] = (v[7] << 1) | (v[7] >>> 63);
        v[3] = (v[3] + v[4] + m[13]);
        v[14] ^= v[3];
        v[14] = ((v[14] >>> 32) | (v[14] << 32));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = ((v[4] << 40) | (v[4] >>> 24));
        v[3] = (v[3] + v[4] + m[0]);
        v[14] ^= v[3];
        v[14] = ((v[14] << 48) | (v[14] >>> 16));
        v[9] = (v[9] + v[14]);
        v[4] ^= v[9];
        v[4] = (v[4] << 1) | (v[4] >>> 63);
    }

    /**
     * Returns its argument unchanged, so the throw at the call site throws that same exception
     * object.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    /**
     * Picks a slot from index and key, decodes that slot's string from decodedStrings on the first
     * request, and caches the interned result. Later calls that map to the same slot return the
     * cached string without decoding again.
     */
    private static String decodeString(int index, int seed, int key) {
        // Only the low 16 bits of index ^ key ^ 0xffffcb21 choose the slot, and both arrays have 2
        // entries, so the result must be 0 or 1.
        int conversion = (index ^ key ^ 0xffffcb21) & 0xffff;
        if (internedCache[conversion] == null) {
            char[] local = decodedStrings[conversion].toCharArray();
            // the first character selects the starting offset
            int[] offsets = {
                    38, 26, 210, 230, 114, 40, 251, 56, 5, 153, 3, 94, 126, 149, 48, 160,
                    6, 79, 236, 170, 131, 32, 157, 203, 85, 84, 244, 101, 45, 93, 223, 49,
                    146, 12, 96, 148, 219, 183, 188, 243, 14, 180, 163, 123, 138, 133, 53, 87,
                    166, 228, 41, 33, 75, 7, 239, 18, 193, 141, 226, 218, 127, 42, 62, 81,
                    247, 224, 140, 187, 137, 220, 58, 66, 19, 2, 164, 55, 70, 234, 246, 117,
                    103, 118, 186, 208, 17, 169, 130, 181, 21, 159, 155, 176, 104, 24, 214, 31,
                    108, 240, 27, 182, 15, 207, 216, 195, 10, 106, 178, 105, 184, 89, 191, 213,
                    179, 86, 121, 23, 64, 177, 225, 241, 68, 13, 135, 77, 168, 44, 8, 252,
                    67, 200, 28, 215, 205, 90, 47, 65, 30, 61, 109, 238, 201, 119, 115, 91,
                    124, 255, 80, 125, 249, 248, 11, 189, 0, 154, 245, 59, 46, 29, 209, 78,
                    222, 212, 37, 235, 111, 221, 50, 128, 92, 152, 145, 51, 217, 39, 167, 74,
                    162, 83, 147, 113, 97, 25, 1, 136, 173, 36, 172, 196, 211, 120, 52, 231,
                    190, 165, 171, 143, 9, 204, 242, 197, 76, 134, 151, 82, 161, 229, 206, 129,
                    139, 150, 73, 175, 122, 57, 88, 237, 254, 202, 54, 144, 98, 199, 4, 71,
                    35, 174, 34, 102, 43, 194, 16, 250, 233, 95, 100, 156, 198, 20, 142, 60,
                    132, 227, 232, 107, 99, 185, 110, 253, 158, 22, 116, 192, 69, 72, 112, 63
            };
            // The low byte of the still-encoded first char picks a table entry; this read happens
            // before that char is itself decoded below.
            int block = offsets[local[0] & 0xff];
            int keyBase = seed ^ key;
            // The subtraction works modulo 256. Example: a low byte of 10 and a table entry of 20
            // give -10, which is corrected to 246.
            int firstByte = (keyBase & 0xff) - block;
            if (firstByte < 0) {
                firstByte += 256;
            }
            // The same is done for the second byte of seed ^ key, because (x & 0xffff) >>> 8 keeps
            // bits 8 to 15.
            int remainder = ((keyBase & 0xffff) >>> 8) - block;
            if (remainder < 0) {
                remainder += 256;
            }
            for (int k = 0; k < local.length; k++) {
                if (k % 2 == 0) {
                    local[k] = (char) (local[k] ^ firstByte);
                    // Even positions use one running key and odd positions the other. After each
                    // use, the key's 8 bits rotate right by 3 and the low byte of the char just
                    // decoded is XORed in. Example: a key of 0x01 rotates to 0x20 before the XOR.
                    firstByte = ((firstByte >>> 3 | firstByte << 5) ^ local[k]) & 0xff;
                } else {
                    local[k] = (char) (local[k] ^ remainder);
                    remainder = ((remainder >>> 3 | remainder << 5) ^ local[k]) & 0xff;
                }
            }
            // The slot is filled only here, so later calls skip the decoding loop; interning makes
            // the returned value the string pool's instance.
            internedCache[conversion] = new String(local).intern();
        }
        return internedCache[conversion];
    }

    /**
     * Throws its argument as it is, checked exceptions included. The cast to T is erased at run
     * time, and callers infer T as RuntimeException, so no throws clause is needed. It never
     * returns normally; callers put throw before the call only so that their code paths end in a
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
