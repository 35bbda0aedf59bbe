/*
 * Wraps an Iterator and a Predicate and yields only the elements the predicate accepts, using a
 * one-element lookahead held as a stored object plus a boolean flag. hasNext fills the lookahead
 * through advance when the flag is false. next returns the stored element and clears both parts,
 * so each accepted element is handed out once. All field and method access goes through
 * ReflectionUtil with a long key. Failures propagate unchanged through rethrow.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

@SuppressWarnings("ALL")
class FilteringIterator implements Iterator {
    final Iterator iterator;
    final Predicate predicate;
    private boolean filled;
    private Object current;

    /**
     * Starts with an empty lookahead: the stored element is null and the flag is false, so the
     * first hasNext or next call must advance.
     */
    FilteringIterator(Iterator actual, char keyHigh, int keyMiddle, int keyLow, Predicate pred) {
        try {
            // Packs three parts into one long: keyHigh fills bits 48 to 63, keyMiddle's 32 bits
            // land in bits 16 to 47, and keyLow's low 16 bits fill bits 0 to 15; for example 1, 2,
            // 3 gives 0x0001000000020003.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            this.iterator = actual;
            this.predicate = pred;
            ReflectionUtil.field(-97656180918109170L, key).set(this, null);
            ReflectionUtil.field(-97399698214052049L, key).setBoolean(this, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean hasNext() {
        try {
            long key = 24008454029686L;
            long advanceKey = key ^ 0x51a823e7d315L;
            com.intellij.ide.J.B[] pool = LightweightException.getPool();
            boolean hasElement = ReflectionUtil.field(-4295446761759988247L, key).getBoolean(this);
            // When getPool returns non-null, the current flag is returned without advancing.
            if (pool != null) {
                return hasElement;
            }
            // Only advances when no element is already waiting, so repeated hasNext calls never
            // consume extra source elements.
            if (!hasElement) {
                Object[] arguments = ReflectionUtil.args(advanceKey);
                Method advance = ReflectionUtil.method(-4295368129048719535L, key);
                try {
                    advance.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so an exception from the source iterator or
                    // the predicate reaches the caller as-is.
                    throw e.getTargetException();
                }
            }
            // The flag is read again because advance may have set it; it stays false once the
            // source is exhausted.
            return ReflectionUtil.field(-4295446761759988247L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object next() {
        try {
            long key = 116934418883339L;
            long advanceKey = key ^ 0x2e242ec7f168L;
            com.intellij.ide.J.B[] pool = LightweightException.getPool();
            try {
                Object result = this;
                if (pool != null) {
                    return result;
                }
                // With no element waiting, it advances once; if the flag is still false
                // afterwards, the source had no accepted element left and NoSuchElementException
                // is thrown.
                if (!ReflectionUtil.field(-1864773500425631852L, key).getBoolean(result)) {
                    Object[] arguments = ReflectionUtil.args(advanceKey);
                    Method advance = ReflectionUtil.method(-1864851994625938132L, key);
                    try {
                        advance.invoke(this, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    result = this;
                    if (pool != null) {
                        return result;
                    }
                    if (!ReflectionUtil.field(-1864773500425631852L, key).getBoolean(result)) {
                        throw new NoSuchElementException();
                    }
                }
                result = ReflectionUtil.field(-1865045341390756683L, key).get(this);
                return result;
            } finally {
                // Runs even when an exception is thrown, so the lookahead is always cleared and
                // the next call must advance again.
                ReflectionUtil.field(-1864773500425631852L, key).setBoolean(this, false);
                ReflectionUtil.field(-1865045341390756683L, key).set(this, null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Moves to the next element accepted by the predicate and stores it as the current one.
    private void advance(long key) {
        try {
            com.intellij.ide.J.B[] pool = LightweightException.getPool();
            // Clears the flag and the stored element first, so running out of source elements
            // leaves the lookahead empty.
            ReflectionUtil.field(1690767707283551996L, key).setBoolean(this, false);
            ReflectionUtil.field(1690583792629044701L, key).set(this, null);
            while (((Iterator) ReflectionUtil.field(1690332891454782261L, key).get(this)).hasNext()) {
                Object element = ((Iterator) ReflectionUtil.field(1690332891454782261L, key).get(this)).next();
                while (true) {
                    Object value = pool;
                    if (key > 0L) {
                        if (pool == null) {
                            // A rejected element breaks out to the outer loop, which pulls the
                            // next element from the source.
                            if (!((Predicate) ReflectionUtil.field(1690282696639615916L, key).get(this)).test(element)) {
                                break;
                            }
                            // For an accepted element with a positive key and a null pool, the
                            // flag is set and the element is stored before returning.
                            ReflectionUtil.field(1690767707283551996L, key).setBoolean(this, true);
                        }
                        value = element;
                    }
                    ReflectionUtil.field(1690583792629044701L, key).set(this, value);
                    if (key >= 0L && pool == null) {
                        return;
                    }
                    if (pool == null) {
                        break;
                    }
                    if (key > 0L) {
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable unwrapped through an unchecked generic cast; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
