/*
 * Fills several display slots with link entries and loads data asynchronously, with almost every
 * call made through reflected Method and field objects. The constructor stores the executor,
 * builds a JD delegate, writes it into a field of this through y.c, and then invokes an
 * initializer. T calls the same update method on this many times, each time with a slot named by a
 * static field value and a second value: false, an e instance, null or true. Whether its final
 * entry gets the slot set to true first, or is skipped, depends on a static check. p picks a
 * source list by a flag, applies a second flag and a status value, then under a lock starts a load
 * and attaches a callback that stores either the converted result or the error. Each reflected
 * call unwraps InvocationTargetException so the callee's own exception propagates, and rethrow
 * lets checked throwables leave without a throws clause.
 */
package com.intellij.ide.J.S.J;

import com.intellij.icons.AllIcons;
import com.intellij.ide.J.S.JD;
import com.intellij.ide.J.S.JG;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Each method derives its keys by XOR-ing one input key with fixed constants, and passes them on
 * to the reflected calls and to e; each derived key must stay with the call that receives it now.
 */
public class l extends M implements f {
    /**
     * Executor passed to the constructor and stored as is; it is assigned once because the field
     * is final.
     */
    @NotNull
    private final Executor v;
    /**
     * Not assigned by name in the constructor shown, which writes its new JD instance through a
     * reflected field instead.
     */
    @NotNull
    private JD x;
    /**
     * Encrypted entries built by the static initializer; e reads b[slot] through a char copy and
     * never changes the array.
     */
    private static final String[] b;
    /**
     * Cache of decrypted entries, allocated with 12 slots to match b; a null slot means e has not
     * yet decrypted that entry.
     */
    private static final String[] i;

    // Decodes the encrypted string table; entries are decrypted on demand by e(int, int, int).
    static {
        // Holds at most 12 entries; count advances once per decoded chunk across both passes, so
        // more chunks than that would overflow the array.
        String[] decoded = new String[12];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk; each later chunk length is read from the char that follows
        // the previous chunk in the data string.
        char chunkLength = '\u0019';
        int position = -1;
        decode: while (true) {
            // Seed XOR-ed into every char of a chunk during the first pass; the second pass
            // switches it to 17.
            int seed = 111;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = seed;
                int pending;
                // In both cases each char is XOR-ed once before the end check closes the chunk;
                // the flag only decides whether the check runs first.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = key;
                        limit = limitCopy;
                        // Chunk fully processed: it is interned and stored, then either the next
                        // chunk length is read or the pass ends.
                        if (limitCopy <= charIndex) {
                            String value = new String(buffer).intern();
                            int limitSnapshot = limit;
                            // Stage -1 marks the first pass and 0 the second; only the end of the
                            // second pass publishes decoded as b and allocates the cache i.
                            switch (currentStage) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    b = decoded;
                                    i = new String[12];
                                    break decode;
                                default:
                                    decoded[count++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        continue decode;
                                    }
                                    // First pass exhausted: switch to the second data string with
                                    // its own first chunk length, and reset position to -1 so the
                                    // increment below lands on 0.
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0018';
                                    position = -1;
                                    break;
                            }
                            seed = 17;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyValue = key;
                    char[] target = buffer;
                    int targetIndex = charIndex;
                    while (true) {
                        char[] out = target;
                        int outIndex = targetIndex;
                        int mask = keyValue;
                        char current = target[targetIndex];
                        int shift;
                        // Each char is XOR-ed with the seed and one of seven constants picked by
                        // its index mod 7; index 9 gives 9 % 7 = 2, the third constant.
                        switch (charIndex % 7) {
                            case 0:
                                shift = 57;
                                break;
                            case 1:
                                shift = 93;
                                break;
                            case 2:
                                shift = 116;
                                break;
                            case 3:
                                shift = 61;
                                break;
                            case 4:
                                shift = 43;
                                break;
                            case 5:
                                shift = 97;
                                break;
                            default:
                                shift = 118;
                                break;
                        }
                        out[outIndex] = (char) (current ^ (mask ^ shift));
                        charIndex++;
                        // The seed is never zero in either pass, so one char is handled per trip
                        // through this loop before control returns to the end check.
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        keyValue = key;
                        target = buffer;
                        targetIndex = key;
                    }
                }
            }
        }
    }

    /**
     * Receives the raw key and derives three keys from it: one for the superclass, one for the JD
     * delegate and one for the initializer's arguments.
     */
    public l(@NotNull com.intellij.ide.J.f project, @NotNull com.intellij.ide.J.S.A ctx,
            @NotNull com.intellij.ide.J.R.m target, @NotNull Executor executor, @NotNull JG clientSession,
            long key) {
        // The superclass gets its own derived key, not the raw one.
        super(project, ctx, target, clientSession, key ^ 0x4d998442d6e6L);
        long delegateKey = key ^ 0x498f31a2e60L;
        long initKey = key ^ 0x3817bb262787L;
        try {
            // v is final, so it must be assigned on every normal path; it is set before any
            // reflective step, and if one of those steps throws, construction fails anyway.
            this.v = executor;
            JD sessionDelegate = new JD(delegateKey, target, ctx, project);
            // The delegate is written into a field of this through the object from y.c, so it is
            // in place before the initializer below runs.
            y.c(-2512718822456818076L, key).set(this, sessionDelegate);
            Object[] initArgs = y.a(initKey);
            // The initializer is invoked last, after v and the delegate are set, with arguments
            // built from initKey.
            Method initMethod = y.d(-2512888085863233934L, key);
            try {
                initMethod.invoke(this, initArgs);
                return;
            } catch (InvocationTargetException ex) {
                // Unwraps the reflective wrapper, so callers see the initializer's own exception
                // and not InvocationTargetException.
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves the constructor unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    private void T(long key) {
        try {
            // Five derived keys: setKey goes with every call of the shared update method, listKey
            // with both list lookups, messageKey with the three text lookups, linkKey into each e
            // instance and checkKey into the static check.
            long setKey = key ^ 0x2996d618c78aL;
            long listKey = key ^ 0x1414a2666cdaL;
            long messageKey = key ^ 0x42ccae2f3b3cL;
            long linkKey = key ^ 0xf9373b9075dL;
            long checkKey = key ^ 0x30a7aa8b5bf3L;
            // First update: the slot named by this static field value is set to false.
            Object[] resetArgs = y.a(setKey,
                    y.c(-386019009495232504L, key).get(null), Boolean.valueOf(false));
            Method resetMethod = y.d(-555433002570826552L, key);
            try {
                resetMethod.invoke(this, resetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object source = y.c(-337877805288995489L, key).get(this);
            Object[] itemsArgs = y.a(listKey);
            Method itemsMethod = y.d(-385778672961446940L, key);
            Object items;
            try {
                items = itemsMethod.invoke(source, itemsArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] streamArgs = y.a(items);
            Method streamMethod = y.d(-532676691241462719L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(null, streamArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] mapArgs = y.a((Function<com.intellij.ide.J.S.W, String>) com.intellij.ide.J.S.W::I);
            Method mapMethod = y.d(-539192824085069302L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(stream, mapArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] joinArgs = y.a("");
            Method joinMethod = y.d(-309580041703101861L, key);
            Object joined;
            try {
                joined = joinMethod.invoke(mapped, joinArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The joined string is reused for both of the next two entries, so the list is read
            // only once for them.
            String localLinks = (String) joined;
            // Captured before any slot changes; below, only whether it is null matters, and null
            // skips the static check.
            com.intellij.ide.J.B[] flowState = u.J();
            Object firstArea = y.c(-385862018313195842L, key).get(null);
            // Text for the first entry comes from a static lookup with messageKey and an entry
            // from e, whose id and salt are constants offset by fixed amounts and whose key is the
            // low 32 bits of key.
            Object[] firstMessageArgs = y.a(messageKey,
                    e(-1365487260 - -24088, -1365487260 - -17772, (int) key), new Object[0]);
            Method firstMessageMethod = y.d(-554648846087681290L, key);
            String firstText;
            try {
                firstText = (String) firstMessageMethod.invoke(null, firstMessageArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The first entry pairs that text with linkKey, the external-link icon and the joined
            // string, and is stored in the slot named by firstArea.
            Object[] firstLinkArgs = y.a(setKey, firstArea,
                    new e(firstText, linkKey, AllIcons.Ide.External_link_arrow, localLinks));
            Method firstLinkMethod = y.d(-555433002570826552L, key);
            try {
                firstLinkMethod.invoke(this, firstLinkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The second entry repeats the same steps with another slot and another text, but with
            // the same joined string.
            Object secondArea = y.c(-385676871059144180L, key).get(null);
            Object[] secondMessageArgs = y.a(messageKey,
                    e(-1365487260 - -24089, -1365487260 - -28833, (int) key), new Object[0]);
            Method secondMessageMethod = y.d(-554648846087681290L, key);
            String secondText;
            try {
                secondText = (String) secondMessageMethod.invoke(null, secondMessageArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] secondLinkArgs = y.a(setKey, secondArea,
                    new e(secondText, linkKey, AllIcons.Ide.External_link_arrow, localLinks));
            Method secondLinkMethod = y.d(-555433002570826552L, key);
            try {
                secondLinkMethod.invoke(this, secondLinkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Sets a further slot to false; the branch below may set this same slot back to true.
            Object[] hideArgs = y.a(setKey,
                    y.c(-385749770131548133L, key).get(null), Boolean.valueOf(false));
            Method hideMethod = y.d(-555433002570826552L, key);
            com.intellij.ide.J.B[] flowStateCopy;
            try {
                hideMethod.invoke(this, hideArgs);
                flowStateCopy = flowState;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // After one slot is cleared, a null u.J() result jumps straight to the last entry;
            // otherwise the static check either ends the method or sets the slot above to true and
            // then adds the last entry.
            guestCheck: {
                IllegalArgumentException failure;
                try {
                    // Passing null clears the slot that the last entry is later written into.
                    Object[] clearArgs = y.a(setKey,
                            y.c(-385521449151848852L, key).get(null), null);
                    Method clearMethod = y.d(-555433002570826552L, key);
                    try {
                        clearMethod.invoke(this, clearArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object guestState = flowStateCopy;
                    InvocationTargetException invocationFailure;
                    // The static check runs only for a non-negative key; a negative long key skips
                    // it.
                    if (key >= 0L) {
                        if (guestState == null) {
                            break guestCheck;
                        }
                        Object[] guestArgs = y.a(checkKey);
                        Method guestMethod = y.d(-545452104683519516L, key);
                        try {
                            guestState = guestMethod.invoke(null, guestArgs);
                        } catch (InvocationTargetException ex) {
                            invocationFailure = ex;
                            throw invocationFailure.getTargetException();
                        }
                    }
                    boolean isGuest;
                    try {
                        // Never taken; it exists so the InvocationTargetException catch below
                        // compiles, since Java rejects catching a checked exception that the try
                        // block cannot throw.
                        if (false) {
                            throw (InvocationTargetException) null;
                        }
                        isGuest = (Boolean) guestState;
                    } catch (InvocationTargetException ex) {
                        invocationFailure = ex;
                        throw invocationFailure.getTargetException();
                    }
                    // A false result ends the method here: that slot stays cleared, and the slot
                    // set to false above stays false.
                    if (!isGuest) {
                        return;
                    }
                } catch (IllegalArgumentException ex) {
                    try {
                        throw c(ex);
                    } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        throw c(failure);
                    }
                }
                try {
                    Object[] showArgs = y.a(setKey,
                            y.c(-385749770131548133L, key).get(null),
                            Boolean.valueOf(true));
                    Method showMethod = y.d(-555433002570826552L, key);
                    try {
                        showMethod.invoke(this, showArgs);
                        // Leaves the block to add the last entry once the slot has been set to
                        // true.
                        break guestCheck;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (IllegalArgumentException ex) {
                    failure = ex;
                }
                // Reached only when setting the slot failed with IllegalArgumentException, which
                // is rethrown unchanged.
                throw c(failure);
            }
            // The last entry is built like the first two, but the list is read again and each item
            // is mapped through W::R in place of W::I, so its joined string is computed
            // separately.
            Object guestArea = y.c(-385521449151848852L, key).get(null);
            Object[] guestMessageArgs = y.a(messageKey,
                    e(-1365487260 - -24090, 1365487260 - (char) -24237, (int) key), new Object[0]);
            Method guestMessageMethod = y.d(-554648846087681290L, key);
            String guestText;
            try {
                guestText = (String) guestMessageMethod.invoke(null, guestMessageArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Icon icon = AllIcons.Ide.External_link_arrow;
            Object guestSource = y.c(-337877805288995489L, key).get(this);
            Object[] guestItemsArgs = y.a(listKey);
            Method guestItemsMethod = y.d(-385778672961446940L, key);
            Object guestItems;
            try {
                guestItems = guestItemsMethod.invoke(guestSource, guestItemsArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] guestStreamArgs = y.a(guestItems);
            Method guestStreamMethod = y.d(-532676691241462719L, key);
            Object guestStream;
            try {
                guestStream = guestStreamMethod.invoke(null, guestStreamArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] guestMapArgs = y.a((Function<com.intellij.ide.J.S.W, String>) com.intellij.ide.J.S.W::R);
            Method guestMapMethod = y.d(-539192824085069302L, key);
            Object guestMapped;
            try {
                guestMapped = guestMapMethod.invoke(guestStream, guestMapArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] guestJoinArgs = y.a("");
            Method guestJoinMethod = y.d(-309580041703101861L, key);
            Object guestJoined;
            try {
                guestJoined = guestJoinMethod.invoke(guestMapped, guestJoinArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Stored into the slot cleared above; returning here is the method's normal end.
            Object[] guestLinkArgs = y.a(setKey, guestArea, new e(guestText, linkKey, icon, (String) guestJoined));
            Method guestLinkMethod = y.d(-555433002570826552L, key);
            try {
                guestLinkMethod.invoke(this, guestLinkArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any throwable from these steps leaves the method unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void p() {
        try {
            // Uses a fixed key in place of a parameter, so every key derived below is a constant.
            long key = 61121292160053L;
            long flagKey = key ^ 0x7f1ad7024283L;
            long applyKey = key ^ 0x105d6bd95e9aL;
            long updateKey = key ^ 0x78a5906c72abL;
            long loadKey = key ^ 0x1dfc5d38a449L;
            List sources;
            // If the flag read for the first static field is true, the source list comes from a
            // static call with one entry from e; otherwise it comes from a static call given the
            // argument array from y.d(). Both results are cast to List.
            selectSources: {
                try {
                    Object[] flagArgs = y.a(flagKey,
                            y.c(5730202647916029225L, key).get(null));
                    Method flagMethod = y.d(5600176698952179735L, key);
                    Object flag;
                    try {
                        flag = flagMethod.invoke(this, flagArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if ((Boolean) flag) {
                        Object[] singleArgs = y.a(e(-387442920 - -838, -387442920 - -8386,
                                (int) key));
                        Method singleMethod = y.d(5567441740536209228L, key);
                        try {
                            sources = (List) singleMethod.invoke(null, singleArgs);
                            break selectSources;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    // c leaves the exception unchanged, so a failure in the flag check propagates
                    // as is.
                    throw c(ex);
                }
                Object[] emptyArgs = y.d();
                Method emptyMethod = y.d(5599272150490959760L, key);
                try {
                    sources = (List) emptyMethod.invoke(null, emptyArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The chosen list is held until the load call inside the lock.
            List selectedSources = sources;
            // A second flag, read for another static field value, goes with applyKey to a static
            // call; it plays no part in choosing the sources.
            Object[] secondFlagArgs = y.a(flagKey,
                    y.c(5729946054580399418L, key).get(null));
            Method secondFlagMethod = y.d(5600176698952179735L, key);
            Object secondFlag;
            try {
                secondFlag = secondFlagMethod.invoke(this, secondFlagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] applyArgs = y.a((Boolean) secondFlag, applyKey);
            Method applyMethod = y.d(5593962033020625949L, key);
            try {
                applyMethod.invoke(null, applyArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Reads a static field value and a status value from a static call, then passes both
            // with updateKey to a method on this.
            Object statusField = y.c(5651998599289348123L, key).get(null);
            Object[] statusArgs = y.d();
            Method statusMethod = y.d(5645055831568766249L, key);
            Object status;
            try {
                status = statusMethod.invoke(null, statusArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] updateArgs = y.a(updateKey, statusField, status);
            Method updateMethod = y.d(5578804986294831593L, key);
            try {
                updateMethod.invoke(this, updateArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Locks on the object read from a field of this, cast to the type of the constructor's
            // ctx argument. The lock covers starting the load and attaching the callback, so p
            // calls on the same lock object do these steps one at a time.
            synchronized ((com.intellij.ide.J.S.A) y.c(5651679837731319934L, key)
                    .get(this)) {
                // The loader is read inside the lock; its load method takes loadKey and the chosen
                // list, and returns the object that the callback is attached to.
                Object loader = y.c(5730670752010900674L, key).get(this);
                Object[] loadArgs = y.a(loadKey, selectedSources);
                Method loadMethod = y.d(5730752797774996386L, key);
                Object future;
                try {
                    future = loadMethod.invoke(loader, loadArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The callback takes a result and a Throwable and uses its own fixed key,
                // independent of p's key.
                Object[] callbackArgs = y.a((BiConsumer<com.intellij.J.H.I, Throwable>) (result, error) -> {
                    try {
                        long callbackKey = 67054245027584L;
                        long resetKey = callbackKey ^ 0x2bbd2e807c18L;
                        long setKey = callbackKey ^ 0x73cf30f0a19eL;
                        long clearKey = callbackKey ^ 0x6a5141e02a1cL;
                        long errorKey = callbackKey ^ 0x77c18ad19369L;
                        // Three outcomes. A null u.J() result goes straight to error reporting. A
                        // non-null error first stores the conversion of null as the result and
                        // then reports the error. Otherwise the result is stored and the error
                        // slot is cleared.
                        com.intellij.ide.J.B[] flowState = u.J();
                        reportError: {
                            IllegalArgumentException failure;
                            clearResult: {
                                IllegalArgumentException pending;
                                rethrowPending: {
                                    try {
                                        // With a null u.J() result nothing is stored for the
                                        // result; only the error, which may itself be null, is
                                        // reported.
                                        if (flowState == null) {
                                            break reportError;
                                        }
                                        // A non-null error skips the success path below.
                                        if (error != null) {
                                            break clearResult;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        try {
                                            throw c(ex);
                                        } catch (IllegalArgumentException rethrown) {
                                            pending = rethrown;
                                            break rethrowPending;
                                        }
                                    }
                                    try {
                                        try {
                                            // Success path: a separate method first runs with a
                                            // static field value and resetKey.
                                            Object[] resetArgs = y.a(y.c(-7104887109568297851L,
                                                    callbackKey).get(null), resetKey);
                                            Method resetMethod = y.d(-7105446548363302372L,
                                                    callbackKey);
                                            try {
                                                resetMethod.invoke(this, resetArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            // The result goes through a static conversion before
                                            // it is stored with setKey.
                                            Object resultField = y.c(-7108116528826322130L, callbackKey)
                                                    .get(null);
                                            Object[] convertArgs = y.a(result);
                                            Method convertMethod = y.d(-7107791486794893535L,
                                                    callbackKey);
                                            Object converted;
                                            try {
                                                converted = convertMethod.invoke(null, convertArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            Object[] setArgs = y.a(setKey, resultField, converted);
                                            Method setMethod = y.d(-7034922812949865764L,
                                                    callbackKey);
                                            try {
                                                setMethod.invoke(this, setArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            // Passing null replaces whatever an earlier error left
                                            // in the error slot.
                                            Object[] clearArgs = y.a(clearKey,
                                                    y.c(-7106401290610234741L, callbackKey)
                                                    .get(null), null);
                                            Method clearMethod = y.d(-7105316443951932886L,
                                                    callbackKey);
                                            try {
                                                clearMethod.invoke(this, clearArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            // flowState was already found non-null above and never
                                            // changes, so this branch is never taken and the
                                            // success path always returns here.
                                            if (flowState == null) {
                                                break clearResult;
                                            }
                                            return;
                                        } catch (IllegalArgumentException ex) {
                                            pending = ex;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        failure = ex;
                                        throw c(failure);
                                    }
                                }
                                // Rethrows an IllegalArgumentException caught while choosing the
                                // branch; c leaves it unchanged.
                                try {
                                    throw c(pending);
                                } catch (IllegalArgumentException ex) {
                                    failure = ex;
                                    throw c(failure);
                                }
                            }
                            // Error path: the result slot receives the conversion of null, so an
                            // older result is replaced before the error is reported.
                            try {
                                Object resultField = y.c(-7108116528826322130L, callbackKey).get(null);
                                Object[] convertArgs = y.a(null);
                                Method convertMethod = y.d(-7107791486794893535L, callbackKey);
                                Object converted;
                                try {
                                    converted = convertMethod.invoke(null, convertArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] setArgs = y.a(setKey, resultField, converted);
                                Method setMethod = y.d(-7034922812949865764L, callbackKey);
                                try {
                                    setMethod.invoke(this, setArgs);
                                    break reportError;
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (IllegalArgumentException ex) {
                                failure = ex;
                            }
                            throw c(failure);
                        }
                        // The error goes through a static conversion with errorKey, and the
                        // outcome is stored with setKey in the same slot that the success path
                        // clears.
                        Object errorField = y.c(-7106401290610234741L, callbackKey).get(null);
                        Object[] errorArgs = y.a(errorKey, error);
                        Method errorMethod = y.d(-7105392574745753269L, callbackKey);
                        Object errorValue;
                        try {
                            errorValue = errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] reportArgs = y.a(setKey, errorField, errorValue);
                        Method reportMethod = y.d(-7034922812949865764L, callbackKey);
                        try {
                            reportMethod.invoke(this, reportArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        // Failures inside the callback propagate unchanged through rethrow.
                        throw rethrow(thrown);
                    }
                }, y.c(5730785405955396494L, key).get(this));
                // Attaches the callback and that value to the object returned by the load call; a
                // failure here propagates while the lock is still held.
                Method callbackMethod = y.d(5645244817017007033L, key);
                try {
                    callbackMethod.invoke(future, callbackArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns its argument as is; each use is throw c(ex), so the original exception and its stack
     * trace propagate.
     */
    private static IllegalArgumentException c(IllegalArgumentException exception) {
        return exception;
    }

    // Decrypts one entry of the string table and caches it.
    private static String e(int id, int salt, int key) {
        // The slot index is id ^ key ^ 0x5668 cut to 16 bits; it must fall in 0..11 because b and
        // i have 12 entries, otherwise indexing throws ArrayIndexOutOfBoundsException.
        int slot = (id ^ key ^ 0x5668) & 0xffff;
        // An entry is decrypted only while its cache slot is null; after that, later calls return
        // the cached string, whatever salt they pass.
        if (i[slot] == null) {
            char[] chars = b[slot].toCharArray();
            int base;
            // The low byte of the first encrypted char selects one base value from a 256-way
            // switch; 255 falls to the default case.
            switch (chars[0] & 0xff) {
                case 0:
                    base = 90;
                    break;
                case 1:
                    base = 96;
                    break;
                case 2:
                    base = 67;
                    break;
                case 3:
                    base = 167;
                    break;
                case 4:
                    base = 197;
                    break;
                case 5:
                    base = 175;
                    break;
                case 6:
                    base = 144;
                    break;
                case 7:
                    base = 130;
                    break;
                case 8:
                    base = 170;
                    break;
                case 9:
                    base = 77;
                    break;
                case 10:
                    base = 123;
                    break;
                case 11:
                    base = 61;
                    break;
                case 12:
                    base = 126;
                    break;
                case 13:
                    base = 136;
                    break;
                case 14:
                    base = 162;
                    break;
                case 15:
                    base = 12;
                    break;
                case 16:
                    base = 165;
                    break;
                case 17:
                    base = 181;
                    break;
                case 18:
                    base = 99;
                    break;
                case 19:
                    base = 127;
                    break;
                case 20:
                    base = 232;
                    break;
                case 21:
                    base = 223;
                    break;
                case 22:
                    base = 231;
                    break;
                case 23:
                    base = 55;
                    break;
                case 24:
                    base = 235;
                    break;
                case 25:
                    base = 172;
                    break;
                case 26:
                    base = 21;
                    break;
                case 27:
                    base = 233;
                    break;
                case 28:
                    base = 198;
                    break;
                case 29:
                    base = 218;
                    break;
                case 30:
                    base = 174;
                    break;
                case 31:
                    base = 9;
                    break;
                case 32:
                    base = 180;
                    break;
                case 33:
                    base = 196;
                    break;
                case 34:
                    base = 204;
                    break;
                case 35:
                    base = 101;
                    break;
                case 36:
                    base = 159;
                    break;
                case 37:
                    base = 145;
                    break;
                case 38:
                    base = 190;
                    break;
                case 39:
                    base = 69;
                    break;
                case 40:
                    base = 240;
                    break;
                case 41:
                    base = 36;
                    break;
                case 42:
                    base = 151;
                    break;
                case 43:
                    base = 0;
                    break;
                case 44:
                    base = 13;
                    break;
                case 45:
                    base = 113;
                    break;
                case 46:
                    base = 193;
                    break;
                case 47:
                    base = 17;
                    break;
                case 48:
                    base = 65;
                    break;
                case 49:
                    base = 56;
                    break;
                case 50:
                    base = 1;
                    break;
                case 51:
                    base = 87;
                    break;
                case 52:
                    base = 134;
                    break;
                case 53:
                    base = 149;
                    break;
                case 54:
                    base = 2;
                    break;
                case 55:
                    base = 75;
                    break;
                case 56:
                    base = 47;
                    break;
                case 57:
                    base = 255;
                    break;
                case 58:
                    base = 242;
                    break;
                case 59:
                    base = 63;
                    break;
                case 60:
                    base = 32;
                    break;
                case 61:
                    base = 19;
                    break;
                case 62:
                    base = 74;
                    break;
                case 63:
                    base = 49;
                    break;
                case 64:
                    base = 179;
                    break;
                case 65:
                    base = 3;
                    break;
                case 66:
                    base = 250;
                    break;
                case 67:
                    base = 71;
                    break;
                case 68:
                    base = 40;
                    break;
                case 69:
                    base = 239;
                    break;
                case 70:
                    base = 133;
                    break;
                case 71:
                    base = 92;
                    break;
                case 72:
                    base = 97;
                    break;
                case 73:
                    base = 94;
                    break;
                case 74:
                    base = 202;
                    break;
                case 75:
                    base = 212;
                    break;
                case 76:
                    base = 252;
                    break;
                case 77:
                    base = 163;
                    break;
                case 78:
                    base = 73;
                    break;
                case 79:
                    base = 89;
                    break;
                case 80:
                    base = 186;
                    break;
                case 81:
                    base = 143;
                    break;
                case 82:
                    base = 14;
                    break;
                case 83:
                    base = 146;
                    break;
                case 84:
                    base = 185;
                    break;
                case 85:
                    base = 236;
                    break;
                case 86:
                    base = 150;
                    break;
                case 87:
                    base = 224;
                    break;
                case 88:
                    base = 5;
                    break;
                case 89:
                    base = 135;
                    break;
                case 90:
                    base = 230;
                    break;
                case 91:
                    base = 70;
                    break;
                case 92:
                    base = 222;
                    break;
                case 93:
                    base = 195;
                    break;
                case 94:
                    base = 208;
                    break;
                case 95:
                    base = 62;
                    break;
                case 96:
                    base = 129;
                    break;
                case 97:
                    base = 83;
                    break;
                case 98:
                    base = 158;
                    break;
                case 99:
                    base = 201;
                    break;
                case 100:
                    base = 39;
                    break;
                case 101:
                    base = 24;
                    break;
                case 102:
                    base = 54;
                    break;
                case 103:
                    base = 38;
                    break;
                case 104:
                    base = 102;
                    break;
                case 105:
                    base = 104;
                    break;
                case 106:
                    base = 15;
                    break;
                case 107:
                    base = 85;
                    break;
                case 108:
                    base = 155;
                    break;
                case 109:
                    base = 48;
                    break;
                case 110:
                    base = 137;
                    break;
                case 111:
                    base = 25;
                    break;
                case 112:
                    base = 177;
                    break;
                case 113:
                    base = 82;
                    break;
                case 114:
                    base = 118;
                    break;
                case 115:
                    base = 211;
                    break;
                case 116:
                    base = 188;
                    break;
                case 117:
                    base = 194;
                    break;
                case 118:
                    base = 106;
                    break;
                case 119:
                    base = 27;
                    break;
                case 120:
                    base = 81;
                    break;
                case 121:
                    base = 11;
                    break;
                case 122:
                    base = 51;
                    break;
                case 123:
                    base = 4;
                    break;
                case 124:
                    base = 154;
                    break;
                case 125:
                    base = 247;
                    break;
                case 126:
                    base = 120;
                    break;
                case 127:
                    base = 229;
                    break;
                case 128:
                    base = 79;
                    break;
                case 129:
                    base = 205;
                    break;
                case 130:
                    base = 52;
                    break;
                case 131:
                    base = 156;
                    break;
                case 132:
                    base = 100;
                    break;
                case 133:
                    base = 244;
                    break;
                case 134:
                    base = 140;
                    break;
                case 135:
                    base = 50;
                    break;
                case 136:
                    base = 60;
                    break;
                case 137:
                    base = 191;
                    break;
                case 138:
                    base = 107;
                    break;
                case 139:
                    base = 93;
                    break;
                case 140:
                    base = 64;
                    break;
                case 141:
                    base = 115;
                    break;
                case 142:
                    base = 220;
                    break;
                case 143:
                    base = 98;
                    break;
                case 144:
                    base = 72;
                    break;
                case 145:
                    base = 10;
                    break;
                case 146:
                    base = 200;
                    break;
                case 147:
                    base = 18;
                    break;
                case 148:
                    base = 76;
                    break;
                case 149:
                    base = 7;
                    break;
                case 150:
                    base = 68;
                    break;
                case 151:
                    base = 58;
                    break;
                case 152:
                    base = 253;
                    break;
                case 153:
                    base = 16;
                    break;
                case 154:
                    base = 203;
                    break;
                case 155:
                    base = 33;
                    break;
                case 156:
                    base = 88;
                    break;
                case 157:
                    base = 209;
                    break;
                case 158:
                    base = 8;
                    break;
                case 159:
                    base = 245;
                    break;
                case 160:
                    base = 164;
                    break;
                case 161:
                    base = 192;
                    break;
                case 162:
                    base = 139;
                    break;
                case 163:
                    base = 176;
                    break;
                case 164:
                    base = 241;
                    break;
                case 165:
                    base = 31;
                    break;
                case 166:
                    base = 66;
                    break;
                case 167:
                    base = 160;
                    break;
                case 168:
                    base = 161;
                    break;
                case 169:
                    base = 152;
                    break;
                case 170:
                    base = 168;
                    break;
                case 171:
                    base = 57;
                    break;
                case 172:
                    base = 128;
                    break;
                case 173:
                    base = 153;
                    break;
                case 174:
                    base = 171;
                    break;
                case 175:
                    base = 23;
                    break;
                case 176:
                    base = 131;
                    break;
                case 177:
                    base = 183;
                    break;
                case 178:
                    base = 122;
                    break;
                case 179:
                    base = 26;
                    break;
                case 180:
                    base = 29;
                    break;
                case 181:
                    base = 221;
                    break;
                case 182:
                    base = 184;
                    break;
                case 183:
                    base = 138;
                    break;
                case 184:
                    base = 119;
                    break;
                case 185:
                    base = 114;
                    break;
                case 186:
                    base = 20;
                    break;
                case 187:
                    base = 59;
                    break;
                case 188:
                    base = 121;
                    break;
                case 189:
                    base = 103;
                    break;
                case 190:
                    base = 148;
                    break;
                case 191:
                    base = 95;
                    break;
                case 192:
                    base = 108;
                    break;
                case 193:
                    base = 238;
                    break;
                case 194:
                    base = 22;
                    break;
                case 195:
                    base = 147;
                    break;
                case 196:
                    base = 117;
                    break;
                case 197:
                    base = 111;
                    break;
                case 198:
                    base = 182;
                    break;
                case 199:
                    base = 37;
                    break;
                case 200:
                    base = 219;
                    break;
                case 201:
                    base = 42;
                    break;
                case 202:
                    base = 105;
                    break;
                case 203:
                    base = 41;
                    break;
                case 204:
                    base = 234;
                    break;
                case 205:
                    base = 173;
                    break;
                case 206:
                    base = 166;
                    break;
                case 207:
                    base = 249;
                    break;
                case 208:
                    base = 225;
                    break;
                case 209:
                    base = 226;
                    break;
                case 210:
                    base = 246;
                    break;
                case 211:
                    base = 45;
                    break;
                case 212:
                    base = 228;
                    break;
                case 213:
                    base = 178;
                    break;
                case 214:
                    base = 110;
                    break;
                case 215:
                    base = 214;
                    break;
                case 216:
                    base = 78;
                    break;
                case 217:
                    base = 206;
                    break;
                case 218:
                    base = 46;
                    break;
                case 219:
                    base = 132;
                    break;
                case 220:
                    base = 84;
                    break;
                case 221:
                    base = 109;
                    break;
                case 222:
                    base = 124;
                    break;
                case 223:
                    base = 243;
                    break;
                case 224:
                    base = 80;
                    break;
                case 225:
                    base = 189;
                    break;
                case 226:
                    base = 112;
                    break;
                case 227:
                    base = 207;
                    break;
                case 228:
                    base = 53;
                    break;
                case 229:
                    base = 248;
                    break;
                case 230:
                    base = 215;
                    break;
                case 231:
                    base = 44;
                    break;
                case 232:
                    base = 187;
                    break;
                case 233:
                    base = 6;
                    break;
                case 234:
                    base = 251;
                    break;
                case 235:
                    base = 169;
                    break;
                case 236:
                    base = 199;
                    break;
                case 237:
                    base = 30;
                    break;
                case 238:
                    base = 227;
                    break;
                case 239:
                    base = 91;
                    break;
                case 240:
                    base = 116;
                    break;
                case 241:
                    base = 141;
                    break;
                case 242:
                    base = 28;
                    break;
                case 243:
                    base = 35;
                    break;
                case 244:
                    base = 210;
                    break;
                case 245:
                    base = 213;
                    break;
                case 246:
                    base = 254;
                    break;
                case 247:
                    base = 43;
                    break;
                case 248:
                    base = 125;
                    break;
                case 249:
                    base = 86;
                    break;
                case 250:
                    base = 216;
                    break;
                case 251:
                    base = 34;
                    break;
                case 252:
                    base = 142;
                    break;
                case 253:
                    base = 157;
                    break;
                case 254:
                    base = 217;
                    break;
                default:
                    base = 237;
                    break;
            }
            int offset = base;
            int mixed;
            // Both running keys come from salt ^ key, the even key from its low byte and the odd
            // key from its second byte, each minus base and wrapped into 0..255. For example, a
            // low byte of 10 with base 90 gives 10 - 90 = -80, which becomes 176.
            int evenKey = ((mixed = salt ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use the even key and odd positions the odd key. After each char, its
            // key is rotated right by 3 within 8 bits and XOR-ed with the char just decrypted, so
            // each output char depends on the earlier ones of the same parity.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // The interned result is cached, so repeated calls for this slot return the same
            // String instance.
            i[slot] = new String(chars).intern();
        }
        return i[slot];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // declared RuntimeException return is never produced and only lets callers write throw
        // rethrow(x) to end a path.
        throw (T) thrown;
    }
}
