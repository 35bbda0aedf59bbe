/*
 * Two static entry points each create a Digester, pack their inputs with
 * ReflectionUtil.packArguments, look up a method by a numeric id and the raw key, and invoke it
 * reflectively on that Digester. transform returns the invoked method's byte array.
 * matchesIterator hands over a predicate that consumes the iterator one element per call, then
 * also requires the iterator to be empty. Both change behaviour when LightweightException's shared
 * pool is non-null, and both rethrow any failure unchecked.
 */
package com.jetbrains.reflect;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ReflectiveInvoker {
    public static byte[] transform(byte[] bytes, long key) {
        try {
            // The raw key locates the method, while only the XOR-derived key is passed to it as an
            // argument.
            long derivedKey = key ^ 0x459f8a535b8eL;
            Digester processor = new Digester();
            Object[] arguments = ReflectionUtil.packArguments(bytes, derivedKey);
            Method method = ReflectionUtil.findMethod(2822636957619414154L, key);
            try {
                return (byte[]) method.invoke(processor, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the invoked method's own exception rather than the
                // reflection wrapper.
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowChecked(thrown);
        }
    }

    /*
     * Returns whether the bytes match the elements of the iterator one by one
     * and the iterator is exhausted afterwards.
     */
    public static boolean matchesIterator(
            Iterator iterator,
            char keyHigh,
            byte[] bytes,
            int keyMiddle,
            int keyLow) {
        try {
            // Rebuilds a 64-bit key with keyHigh in bits 48-63, the low 32 bits of keyMiddle in
            // bits 16-47 and the low 16 bits of keyLow in bits 0-15; for example 1, 2, 3 gives
            // 0x0001000000020003.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long derivedKey = key ^ 0x179b34c55a1bL;
            B[] pool = LightweightException.getPool();
            Digester processor = new Digester();
            Object[] arguments = ReflectionUtil.packArguments(
                    bytes,
                    derivedKey,
                    (Predicate<Byte>) value -> {
                        B[] lambdaPool = LightweightException.getPool();
                        boolean hasNext = iterator.hasNext();
                        if (lambdaPool != null) {
                            return hasNext;
                        }
                        // Each call consumes one element and is true only if one existed and
                        // equals the byte; with a pool set it only checks hasNext and consumes
                        // nothing.
                        return hasNext && value.equals(iterator.next());
                    }
            );
            Method method = ReflectionUtil.findMethod(3346985275085582015L, key);
            boolean result;
            try {
                result = (Boolean) method.invoke(processor, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With a pool set, the invoked result is returned without the exhaustion check.
            if (pool != null) {
                return result;
            }
            if (!result) {
                return false;
            }
            // Leftover elements mean the iterator was longer than the bytes, so the match fails.
            return !iterator.hasNext();
        } catch (Throwable thrown) {
            throw rethrowChecked(thrown);
        }
    }

    /**
     * The unchecked cast to T lets checked throwables escape without a throws clause; the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
