/*
 * Wraps a Descriptor of DialogText as a task that runs one asynchronous job at a time, reports
 * each ConsentResult to listeners and can be cancelled. schedule asks the delegate to prepare a
 * job from a text, hands it to the inherited submit method and keeps the returned Future, first
 * cancelling an earlier Future that is still running. Results flow through doExecute, which
 * dispatches a done state, notifies listeners, and marks the task finished once a result is not
 * pending. cancelFuture stops the current Future and reports a cancelled result the same way.
 * getDescription builds display text from IdeBundle, with message keys and some arguments produced
 * by decrypt from static tables that the static initializer fills.
 */
package com.norsarix.bridge.task;

import com.H.h.H.license.ConsentResult;
import com.H.h.H.license.Descriptor;
import com.H.h.H.license.StringDecoder;
import com.H.h.H.license.TaskException;
import com.H.h.H.dialog.DialogText;
import com.intellij.ide.IdeBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds per-task state: the delegate, the cancelable flag, an optional title, the current Future
 * and the finished flag. The dispatchers and listeners used below are inherited from TaskBase,
 * since this class does not declare them.
 */
public class CancellableFutureTask extends TaskBase {
    /**
     * Read only through isCancelable, which getDescription uses to choose between two message keys
     * when the delegate has a name.
     */
    private final boolean cancelable;
    /**
     * Fallback label that getDescription uses only when the delegate's name is null; when this is
     * also null, a bundle default label is used instead.
     */
    @Nullable
    private final String title;
    /**
     * Supplies the task's name, its result state and the prepared job passed to submit; it is set
     * once in the constructor and never reassigned.
     */
    @NotNull
    private final Descriptor<DialogText> delegate;
    /**
     * Set to true by doExecute once a non-pending result has been reported. No code in this class
     * sets it back to false, so a later schedule leaves it true.
     */
    private boolean finished;
    /**
     * Last Future returned by submit. It is null until the first successful schedule, is replaced
     * on each later successful one, and keeps its old value when prepare or submit throws.
     */
    private Future<?> future;
    /**
     * Raw strings filled by the static initializer and indexed by the slot that decrypt computes.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings; a null entry means that slot has not been decoded
     * yet.
     */
    private static final String[] decodedStrings;

    // Unpacks the length-prefixed chunks of both blobs; each blob uses its own salt.
    static {
        // Has eighteen entries, matching decodedStrings. count is the next free index across both
        // blobs, so the two blobs together must hold at most eighteen chunks or the store throws
        // ArrayIndexOutOfBoundsException.
        String[] strings = new String[18];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // Length of the first chunk; '$' is 36 characters. Each later chunk's length is read from
        // the character just before that chunk.
        char chunkLength = '$';
        // Starts at -1 because every pass increments it before slicing, so the first chunk begins
        // at index 0 and each later one begins one past its length character.
        int position = -1;
        int salt = 47;
        boolean secondBlob = false;
        if (blobLength > 0) // the encoded table was emptied from the sources
        while (true) {
            // Steps over the length character read at the end of the previous pass, or moves from
            // -1 to 0 on the first pass.
            position++;
            // Copies chunkLength characters starting at position; a length that runs past the end
            // of the blob would throw StringIndexOutOfBoundsException.
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every seven character positions, so characters 0, 7 and 14
                // share one mask, characters 1, 8 and 15 share the next, and so on.
                switch (index % 7) {
                    case 0:
                        mask = 71;
                        break;
                    case 1:
                        mask = 26;
                        break;
                    case 2:
                        mask = 126;
                        break;
                    case 3:
                        mask = 3;
                        break;
                    case 4:
                        mask = 19;
                        break;
                    case 5:
                        mask = 7;
                        break;
                    default:
                        mask = 46;
                        break;
                }
                // Each character is XORed with the blob's salt combined with its position's mask;
                // one salt applies to a whole blob.
                chars[index] = (char) (chars[index] ^ (salt ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal strings share one instance.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk just read. If characters remain, the one at this index is the
            // next chunk's length. Example: with a first length of 36 the chunk covers indices 0
            // to 35, the next length sits at 36, and the next chunk starts at 37.
            position += chunkLength;
            if (position < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // When the first blob runs out, the loop switches to the second blob exactly once;
            // running out of the second ends the loop.
            if (secondBlob) {
                break;
            }
            secondBlob = true;
            blob = "";
            blobLength = blob.length();
            chunkLength = '\u0011';
            position = -1;
            salt = 29;
        }
        // Publishes the filled table; decodedStrings starts with every entry null and fills lazily
        // in decrypt.
        encodedStrings = strings;
        decodedStrings = new String[18];
    }

    /**
     * Only stores its arguments and passes the event source to TaskBase; no job exists until
     * schedule is called.
     */
    public CancellableFutureTask(EventSourceImpl eventSourceImpl,
                                 @NotNull Descriptor<DialogText> descriptor,
                                 boolean cancelable,
                                 @Nullable String title) {
        super(eventSourceImpl);
        this.delegate = descriptor;
        this.cancelable = cancelable;
        this.title = title;
    }

    /**
     * Delegates to the descriptor; a null result makes getDescription fall back to the title-based
     * message.
     */
    @Nullable
    public String getName() {
        return delegate.getName();
    }

    /**
     * Entry point for results from the inherited machinery; a result that arrives this way is
     * always reported with the cancelled flag false.
     */
    @Override
    protected void execute(@NotNull ConsentResult<DialogText> consentResult) {
        doExecute(consentResult, false);
    }

    /**
     * Reports a result in a fixed order. Dispatchers get TaskState.done() unless the result is
     * pending, then every listener receives onResult, and only a non-pending result goes on to set
     * finished and send onFinished with the cancelled flag. A pending result thus reaches
     * listeners through onResult but leaves the task unfinished, so a later result can still be
     * reported.
     */
    private void doExecute(@NotNull ConsentResult<DialogText> consentResult,
                           boolean cancelled) {
        if (!consentResult.isPending()) {
            this.dispatchers.forEach(eventDispatcher -> {
                eventDispatcher.dispatch(TaskState.done());
            });
        }
        this.listeners.forEach(iEventListener -> {
            // The first argument is a long built from two constants; every listener receives the
            // same value together with the result.
            iEventListener.onResult(0x5f357724de0bL ^ 0x3cd1aa15c2abL, consentResult);
        });
        // A pending result stops here, so finished stays false and no onFinished is sent.
        if (consentResult.isPending()) {
            return;
        }
        // Set before onFinished is sent, so a listener that calls isFinished during onFinished
        // already sees true.
        this.finished = true;
        this.listeners.forEach(iEventListener -> {
            iEventListener.onFinished(0x5ac9124cd2b5L ^ 0x17d4906cec6aL, cancelled);
        });
    }

    /**
     * Builds a localized description for one of three cases. Without a delegate name, it formats
     * one bundle message with a label (the title, or a bundle default when the title is null) and
     * two decoded strings. With a name, it picks one of two bundle keys by isCancelable and
     * formats the name into it. Every key comes from decrypt with the caller's key narrowed to
     * int, so only its low 32 bits matter.
     */
    @Nls
    @NotNull
    public String getDescription(long key) {
        String message;
        String name = getName();
        if (name == null) {
            String text;
            if (this.title != null) {
                text = this.title;
            } else {
                // The default label is itself a bundle message, looked up with no arguments.
                text = IdeBundle.message(decrypt(-1915063770 + -(char) -22620, 1915063770 + (char) -9320, (int) key), new Object[0]);
            }
            // Passes three arguments in order: the label chosen above, then two decoded strings.
            message = IdeBundle.message(decrypt(-1915063770 + -(char) -22621, -1915063770 + -(char) -11980, (int) key), new Object[]{text, decrypt(-1915063770 + -(char) -22618, 1915063770 + (char) -20401, (int) key), decrypt(-1915063770 + -(char) -22619, 1915063770 + (char) -30818, (int) key)});
        } else if (isCancelable()) {
            message = IdeBundle.message(decrypt(-1915063770 + -(char) -22624, 1915063770 + (char) -15483, (int) key), new Object[]{name});
        } else {
            message = IdeBundle.message(decrypt(-1915063770 + -(char) -22625, -1915063770 + -(char) -16887, (int) key), new Object[]{name});
        }
        return message;
    }

    /**
     * Delegates to the descriptor and is not tied to the finished flag, so it can differ from
     * isFinished.
     */
    public boolean hasResult() {
        return this.delegate.hasResult();
    }

    /**
     * Starts a new job from text. If a Future exists, a method resolved through StringDecoder is
     * invoked on it with no arguments, and when that returns false a second resolved method is
     * invoked with the packed argument true. Then prepare builds the job from text and submit
     * returns the Future that is stored. Both lookups depend on the key, and submit receives the
     * key XORed with a constant.
     */
    public void schedule(@NotNull String text, long key) {
        try {
            // Computed before any other step, so submit gets the same value whichever branch runs.
            long submitKey = key ^ 0x4051a3106fd6L;
            if (this.future != null) {
                // The future's methods are looked up and invoked reflectively.
                Future<?> future = this.future;
                // No-argument array for the first reflected call.
                Object[] args = StringDecoder.emptyArgs();
                Method method = StringDecoder.resolveMethod(2858280305196427947L, key);
                boolean done;
                try {
                    // The reflected result is unboxed to boolean, so a null return would throw
                    // NullPointerException here.
                    done = (Boolean) method.invoke(future, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception thrown by the invoked method, so the outer handler
                    // rethrows that cause rather than the reflection wrapper.
                    throw e.getTargetException();
                }
                // Only a false result leads to the second call; after a true result the earlier
                // Future is left as it is before being replaced.
                if (!done) {
                    // Reads the field again instead of reusing the local; nothing between the two
                    // reads changes it in this method.
                    Future<?> current = this.future;
                    Object[] cancelArgs = StringDecoder.packArgs(true);
                    Method cancelMethod = StringDecoder.resolveMethod(2859023462261523673L, key);
                    try {
                        cancelMethod.invoke(current, cancelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            try {
                // If prepare succeeds but submit throws, the exception goes to the outer handler
                // and the field keeps the old Future.
                this.future = submit(submitKey, this.delegate.prepare(text));
            } catch (TaskException e) {
                // A failed prepare becomes a failure result reported through execute, so listeners
                // see it with the cancelled flag false and the field is not overwritten.
                execute(ConsentResult.failure(e));
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or unchecked, leaves the method unchanged through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Feeds getDescription's choice of message key for named tasks.
     */
    public boolean isCancelable() {
        return this.cancelable;
    }

    /**
     * Ignores key and returns the flag that doExecute sets.
     */
    @Override
    public boolean isFinished(long key) {
        return this.finished;
    }

    /**
     * Cancels the current job with the same two-step reflected sequence as schedule, using
     * different lookup constants, then reports ConsentResult.cancelled() with the cancelled flag
     * true. The report is made even when no Future exists, so calling this before any schedule
     * still notifies listeners.
     */
    @Override
    public void cancelFuture(long key) {
        try {
            if (this.future != null) {
                Future<?> future = this.future;
                // No-argument array for the first reflected call, as in schedule.
                Object[] args = StringDecoder.emptyArgs();
                Method method = StringDecoder.resolveMethod(8015472055785824829L, key);
                boolean done;
                try {
                    // As in schedule, a null return would throw NullPointerException during
                    // unboxing.
                    done = (Boolean) method.invoke(future, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The second call runs only when the first returned false.
                if (!done) {
                    Future<?> current = this.future;
                    Object[] cancelArgs = StringDecoder.packArgs(true);
                    Method cancelMethod = StringDecoder.resolveMethod(8015071594157067343L, key);
                    try {
                        cancelMethod.invoke(current, cancelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            // Runs after the cancel attempt, so listeners hear of the cancellation only once the
            // Future has been asked to stop; if this result is not pending the task becomes
            // finished.
            doExecute(ConsentResult.cancelled(), true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each listener receives onEvent with three fields split from one fixed 64-bit value, plus
     * this task as the last argument.
     */
    @Override
    void notifyListeners(char keyHigh, int keyMiddle, int keyLow) {
        this.listeners.forEach(iEventListener -> {
            // Built inside the lambda, so it is recomputed for each listener but is always the
            // same value.
            long key = 0x51d8a3b1e31aL ^ 0x3e887a3c9c44L;
            // The top 16 bits become the char, bits 16 to 47 become the middle int, and the low 16
            // bits become the last int. For example, 0x0001_00000002_0003 would give 1, 2 and 3.
            iEventListener.onEvent((char) (int) (key >>> 48), (int) ((key << 16) >>> 32), (int) ((key << 48) >>> 48), this);
        });
    }

    // Decodes the packed string at the slot selected by id and key, caching the result.
    private static String decrypt(int id, int seed, int key) {
        // Only the low 16 bits of id ^ key ^ the constant are kept. Callers must pass values that
        // land in 0 to 17, the size of both tables, or the array access throws. Example: a
        // combined value ending in 0x0005 selects slot 5.
        final int slot = (id ^ key ^ 0xFFFFE042) & 0xFFFF;
        // Decoding runs once per slot and later calls return the cached instance, so the seed
        // passed on a later call has no effect on the result.
        if (decodedStrings[slot] == null) {
            final char[] charArray = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first encoded character picks the shift from a fixed table with
            // one entry per byte value; the default case covers 255.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    shift = 50;
                    break;
                }
                case 1: {
                    shift = 209;
                    break;
                }
                case 2: {
                    shift = 214;
                    break;
                }
                case 3: {
                    shift = 92;
                    break;
                }
                case 4: {
                    shift = 44;
                    break;
                }
                case 5: {
                    shift = 17;
                    break;
                }
                case 6: {
                    shift = 225;
                    break;
                }
                case 7: {
                    shift = 240;
                    break;
                }
                case 8: {
                    shift = 54;
                    break;
                }
                case 9: {
                    shift = 138;
                    break;
                }
                case 10: {
                    shift = 196;
                    break;
                }
                case 11: {
                    shift = 125;
                    break;
                }
                case 12: {
                    shift = 175;
                    break;
                }
                case 13: {
                    shift = 86;
                    break;
                }
                case 14: {
                    shift = 82;
                    break;
                }
                case 15: {
                    shift = 168;
                    break;
                }
                case 16: {
                    shift = 228;
                    break;
                }
                case 17: {
                    shift = 49;
                    break;
                }
                case 18: {
                    shift = 244;
                    break;
                }
                case 19: {
                    shift = 66;
                    break;
                }
                case 20: {
                    shift = 62;
                    break;
                }
                case 21: {
                    shift = 116;
                    break;
                }
                case 22: {
                    shift = 69;
                    break;
                }
                case 23: {
                    shift = 87;
                    break;
                }
                case 24: {
                    shift = 56;
                    break;
                }
                case 25: {
                    shift = 205;
                    break;
                }
                case 26: {
                    shift = 219;
                    break;
                }
                case 27: {
                    shift = 173;
                    break;
                }
                case 28: {
                    shift = 246;
                    break;
                }
                case 29: {
                    shift = 41;
                    break;
                }
                case 30: {
                    shift = 136;
                    break;
                }
                case 31: {
                    shift = 26;
                    break;
                }
                case 32: {
                    shift = 201;
                    break;
                }
                case 33: {
                    shift = 131;
                    break;
                }
                case 34: {
                    shift = 73;
                    break;
                }
                case 35: {
                    shift = 1;
                    break;
                }
                case 36: {
                    shift = 215;
                    break;
                }
                case 37: {
                    shift = 101;
                    break;
                }
                case 38: {
                    shift = 120;
                    break;
                }
                case 39: {
                    shift = 170;
                    break;
                }
                case 40: {
                    shift = 250;
                    break;
                }
                case 41: {
                    shift = 48;
                    break;
                }
                case 42: {
                    shift = 68;
                    break;
                }
                case 43: {
                    shift = 98;
                    break;
                }
                case 44: {
                    shift = 52;
                    break;
                }
                case 45: {
                    shift = 91;
                    break;
                }
                case 46: {
                    shift = 114;
                    break;
                }
                case 47: {
                    shift = 154;
                    break;
                }
                case 48: {
                    shift = 110;
                    break;
                }
                case 49: {
                    shift = 6;
                    break;
                }
                case 50: {
                    shift = 36;
                    break;
                }
                case 51: {
                    shift = 70;
                    break;
                }
                case 52: {
                    shift = 64;
                    break;
                }
                case 53: {
                    shift = 172;
                    break;
                }
                case 54: {
                    shift = 61;
                    break;
                }
                case 55: {
                    shift = 247;
                    break;
                }
                case 56: {
                    shift = 235;
                    break;
                }
                case 57: {
                    shift = 0;
                    break;
                }
                case 58: {
                    shift = 76;
                    break;
                }
                case 59: {
                    shift = 220;
                    break;
                }
                case 60: {
                    shift = 218;
                    break;
                }
                case 61: {
                    shift = 8;
                    break;
                }
                case 62: {
                    shift = 230;
                    break;
                }
                case 63: {
                    shift = 167;
                    break;
                }
                case 64: {
                    shift = 178;
                    break;
                }
                case 65: {
                    shift = 25;
                    break;
                }
                case 66: {
                    shift = 152;
                    break;
                }
                case 67: {
                    shift = 71;
                    break;
                }
                case 68: {
                    shift = 59;
                    break;
                }
                case 69: {
                    shift = 255;
                    break;
                }
                case 70: {
                    shift = 137;
                    break;
                }
                case 71: {
                    shift = 143;
                    break;
                }
                case 72: {
                    shift = 38;
                    break;
                }
                case 73: {
                    shift = 253;
                    break;
                }
                case 74: {
                    shift = 232;
                    break;
                }
                case 75: {
                    shift = 217;
                    break;
                }
                case 76: {
                    shift = 117;
                    break;
                }
                case 77: {
                    shift = 107;
                    break;
                }
                case 78: {
                    shift = 180;
                    break;
                }
                case 79: {
                    shift = 89;
                    break;
                }
                case 80: {
                    shift = 20;
                    break;
                }
                case 81: {
                    shift = 242;
                    break;
                }
                case 82: {
                    shift = 151;
                    break;
                }
                case 83: {
                    shift = 197;
                    break;
                }
                case 84: {
                    shift = 200;
                    break;
                }
                case 85: {
                    shift = 57;
                    break;
                }
                case 86: {
                    shift = 121;
                    break;
                }
                case 87: {
                    shift = 22;
                    break;
                }
                case 88: {
                    shift = 99;
                    break;
                }
                case 89: {
                    shift = 179;
                    break;
                }
                case 90: {
                    shift = 113;
                    break;
                }
                case 91: {
                    shift = 199;
                    break;
                }
                case 92: {
                    shift = 122;
                    break;
                }
                case 93: {
                    shift = 236;
                    break;
                }
                case 94: {
                    shift = 65;
                    break;
                }
                case 95: {
                    shift = 165;
                    break;
                }
                case 96: {
                    shift = 176;
                    break;
                }
                case 97: {
                    shift = 47;
                    break;
                }
                case 98: {
                    shift = 192;
                    break;
                }
                case 99: {
                    shift = 222;
                    break;
                }
                case 100: {
                    shift = 213;
                    break;
                }
                case 101: {
                    shift = 119;
                    break;
                }
                case 102: {
                    shift = 14;
                    break;
                }
                case 103: {
                    shift = 194;
                    break;
                }
                case 104: {
                    shift = 190;
                    break;
                }
                case 105: {
                    shift = 79;
                    break;
                }
                case 106: {
                    shift = 153;
                    break;
                }
                case 107: {
                    shift = 13;
                    break;
                }
                case 108: {
                    shift = 9;
                    break;
                }
                case 109: {
                    shift = 212;
                    break;
                }
                case 110: {
                    shift = 157;
                    break;
                }
                case 111: {
                    shift = 45;
                    break;
                }
                case 112: {
                    shift = 169;
                    break;
                }
                case 113: {
                    shift = 245;
                    break;
                }
                case 114: {
                    shift = 193;
                    break;
                }
                case 115: {
                    shift = 58;
                    break;
                }
                case 116: {
                    shift = 33;
                    break;
                }
                case 117: {
                    shift = 231;
                    break;
                }
                case 118: {
                    shift = 203;
                    break;
                }
                case 119: {
                    shift = 118;
                    break;
                }
                case 120: {
                    shift = 46;
                    break;
                }
                case 121: {
                    shift = 81;
                    break;
                }
                case 122: {
                    shift = 109;
                    break;
                }
                case 123: {
                    shift = 233;
                    break;
                }
                case 124: {
                    shift = 206;
                    break;
                }
                case 125: {
                    shift = 174;
                    break;
                }
                case 126: {
                    shift = 30;
                    break;
                }
                case 127: {
                    shift = 83;
                    break;
                }
                case 128: {
                    shift = 198;
                    break;
                }
                case 129: {
                    shift = 4;
                    break;
                }
                case 130: {
                    shift = 60;
                    break;
                }
                case 131: {
                    shift = 115;
                    break;
                }
                case 132: {
                    shift = 105;
                    break;
                }
                case 133: {
                    shift = 141;
                    break;
                }
                case 134: {
                    shift = 12;
                    break;
                }
                case 135: {
                    shift = 84;
                    break;
                }
                case 136: {
                    shift = 208;
                    break;
                }
                case 137: {
                    shift = 23;
                    break;
                }
                case 138: {
                    shift = 112;
                    break;
                }
                case 139: {
                    shift = 140;
                    break;
                }
                case 140: {
                    shift = 133;
                    break;
                }
                case 141: {
                    shift = 97;
                    break;
                }
                case 142: {
                    shift = 249;
                    break;
                }
                case 143: {
                    shift = 18;
                    break;
                }
                case 144: {
                    shift = 88;
                    break;
                }
                case 145: {
                    shift = 148;
                    break;
                }
                case 146: {
                    shift = 248;
                    break;
                }
                case 147: {
                    shift = 132;
                    break;
                }
                case 148: {
                    shift = 126;
                    break;
                }
                case 149: {
                    shift = 162;
                    break;
                }
                case 150: {
                    shift = 75;
                    break;
                }
                case 151: {
                    shift = 10;
                    break;
                }
                case 152: {
                    shift = 216;
                    break;
                }
                case 153: {
                    shift = 156;
                    break;
                }
                case 154: {
                    shift = 37;
                    break;
                }
                case 155: {
                    shift = 108;
                    break;
                }
                case 156: {
                    shift = 139;
                    break;
                }
                case 157: {
                    shift = 128;
                    break;
                }
                case 158: {
                    shift = 39;
                    break;
                }
                case 159: {
                    shift = 171;
                    break;
                }
                case 160: {
                    shift = 24;
                    break;
                }
                case 161: {
                    shift = 163;
                    break;
                }
                case 162: {
                    shift = 29;
                    break;
                }
                case 163: {
                    shift = 7;
                    break;
                }
                case 164: {
                    shift = 229;
                    break;
                }
                case 165: {
                    shift = 195;
                    break;
                }
                case 166: {
                    shift = 80;
                    break;
                }
                case 167: {
                    shift = 186;
                    break;
                }
                case 168: {
                    shift = 146;
                    break;
                }
                case 169: {
                    shift = 16;
                    break;
                }
                case 170: {
                    shift = 160;
                    break;
                }
                case 171: {
                    shift = 144;
                    break;
                }
                case 172: {
                    shift = 223;
                    break;
                }
                case 173: {
                    shift = 95;
                    break;
                }
                case 174: {
                    shift = 145;
                    break;
                }
                case 175: {
                    shift = 224;
                    break;
                }
                case 176: {
                    shift = 127;
                    break;
                }
                case 177: {
                    shift = 149;
                    break;
                }
                case 178: {
                    shift = 241;
                    break;
                }
                case 179: {
                    shift = 2;
                    break;
                }
                case 180: {
                    shift = 34;
                    break;
                }
                case 181: {
                    shift = 55;
                    break;
                }
                case 182: {
                    shift = 238;
                    break;
                }
                case 183: {
                    shift = 111;
                    break;
                }
                case 184: {
                    shift = 31;
                    break;
                }
                case 185: {
                    shift = 252;
                    break;
                }
                case 186: {
                    shift = 226;
                    break;
                }
                case 187: {
                    shift = 191;
                    break;
                }
                case 188: {
                    shift = 11;
                    break;
                }
                case 189: {
                    shift = 15;
                    break;
                }
                case 190: {
                    shift = 161;
                    break;
                }
                case 191: {
                    shift = 103;
                    break;
                }
                case 192: {
                    shift = 32;
                    break;
                }
                case 193: {
                    shift = 35;
                    break;
                }
                case 194: {
                    shift = 40;
                    break;
                }
                case 195: {
                    shift = 227;
                    break;
                }
                case 196: {
                    shift = 43;
                    break;
                }
                case 197: {
                    shift = 96;
                    break;
                }
                case 198: {
                    shift = 100;
                    break;
                }
                case 199: {
                    shift = 74;
                    break;
                }
                case 200: {
                    shift = 177;
                    break;
                }
                case 201: {
                    shift = 104;
                    break;
                }
                case 202: {
                    shift = 159;
                    break;
                }
                case 203: {
                    shift = 181;
                    break;
                }
                case 204: {
                    shift = 42;
                    break;
                }
                case 205: {
                    shift = 78;
                    break;
                }
                case 206: {
                    shift = 183;
                    break;
                }
                case 207: {
                    shift = 106;
                    break;
                }
                case 208: {
                    shift = 207;
                    break;
                }
                case 209: {
                    shift = 142;
                    break;
                }
                case 210: {
                    shift = 27;
                    break;
                }
                case 211: {
                    shift = 67;
                    break;
                }
                case 212: {
                    shift = 72;
                    break;
                }
                case 213: {
                    shift = 188;
                    break;
                }
                case 214: {
                    shift = 234;
                    break;
                }
                case 215: {
                    shift = 90;
                    break;
                }
                case 216: {
                    shift = 204;
                    break;
                }
                case 217: {
                    shift = 221;
                    break;
                }
                case 218: {
                    shift = 51;
                    break;
                }
                case 219: {
                    shift = 124;
                    break;
                }
                case 220: {
                    shift = 202;
                    break;
                }
                case 221: {
                    shift = 251;
                    break;
                }
                case 222: {
                    shift = 19;
                    break;
                }
                case 223: {
                    shift = 5;
                    break;
                }
                case 224: {
                    shift = 77;
                    break;
                }
                case 225: {
                    shift = 210;
                    break;
                }
                case 226: {
                    shift = 164;
                    break;
                }
                case 227: {
                    shift = 185;
                    break;
                }
                case 228: {
                    shift = 134;
                    break;
                }
                case 229: {
                    shift = 189;
                    break;
                }
                case 230: {
                    shift = 239;
                    break;
                }
                case 231: {
                    shift = 211;
                    break;
                }
                case 232: {
                    shift = 53;
                    break;
                }
                case 233: {
                    shift = 243;
                    break;
                }
                case 234: {
                    shift = 123;
                    break;
                }
                case 235: {
                    shift = 93;
                    break;
                }
                case 236: {
                    shift = 21;
                    break;
                }
                case 237: {
                    shift = 158;
                    break;
                }
                case 238: {
                    shift = 63;
                    break;
                }
                case 239: {
                    shift = 85;
                    break;
                }
                case 240: {
                    shift = 3;
                    break;
                }
                case 241: {
                    shift = 254;
                    break;
                }
                case 242: {
                    shift = 155;
                    break;
                }
                case 243: {
                    shift = 28;
                    break;
                }
                case 244: {
                    shift = 182;
                    break;
                }
                case 245: {
                    shift = 94;
                    break;
                }
                case 246: {
                    shift = 102;
                    break;
                }
                case 247: {
                    shift = 237;
                    break;
                }
                case 248: {
                    shift = 187;
                    break;
                }
                case 249: {
                    shift = 135;
                    break;
                }
                case 250: {
                    shift = 130;
                    break;
                }
                case 251: {
                    shift = 147;
                    break;
                }
                case 252: {
                    shift = 150;
                    break;
                }
                case 253: {
                    shift = 129;
                    break;
                }
                case 254: {
                    shift = 166;
                    break;
                }
                default: {
                    shift = 184;
                    break;
                }
            }
            // The pad depends on both seed and key; its low byte starts the even-position stream
            // and its second byte starts the odd-position stream.
            final int pad = seed ^ key;
            // Subtracting the shift and adding 256 on underflow keeps the start value in 0 to 255.
            // Example: a low byte of 52 with a shift of 60 gives -8, which becomes 248.
            int evenPad = (pad & 0xFF) - shift;
            if (evenPad < 0) {
                evenPad += 256;
            }
            // Masking to 16 bits and then shifting right by 8 isolates the second byte. For
            // example, a pad of 0x1234 gives 0x12, which is 18, before the shift is subtracted.
            int oddPad = ((pad & 0xFFFF) >>> 8) - shift;
            if (oddPad < 0) {
                oddPad += 256;
            }
            // Even and odd positions use separate streams. Each stream is XORed into a character
            // and then updated from the character just decoded, so every output depends on all
            // earlier characters of the same parity.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] = (char) (charArray[i] ^ evenPad);
                    // The shift pair with the 0xFF mask is a right rotation by three within a
                    // byte; for example, 1 becomes 32. The decoded character is XORed in, and the
                    // result is cut back to eight bits.
                    evenPad = ((evenPad >>> 3 | evenPad << 5) ^ charArray[i]) & 0xFF;
                } else {
                    charArray[i] = (char) (charArray[i] ^ oddPad);
                    // Same update as the even stream, applied to odd positions only.
                    oddPad = ((oddPad >>> 3 | oddPad << 5) ^ charArray[i]) & 0xFF;
                }
            }
            // Interned and cached, so every later call for this slot returns this same instance.
            decodedStrings[slot] = new String(charArray).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable is thrown as it is. The RuntimeException return type lets callers
        // write throw sneakyThrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
