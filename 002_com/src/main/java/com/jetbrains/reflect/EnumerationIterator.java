/*
 * Adapts an Enumeration to the raw Iterator interface. hasNext and next each read an Enumeration
 * held by this object through reflection and forward to hasMoreElements or nextElement. Any
 * failure is rethrown unchanged, and remove keeps the interface default.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("ALL")
class EnumerationIterator implements Iterator {

    final Enumeration enumeration;

    EnumerationIterator(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        try {
            long key = 34872269688852L;
            return ((Enumeration) ReflectionUtil.field(6125618806803486269L, key).get(this)).hasMoreElements();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object next() {
        try {
            long key = 121529179261371L;
            return ((Enumeration) ReflectionUtil.field(5525319611102875538L, key).get(this)).nextElement();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable through an unchecked generic cast, so checked exceptions escape
     * unwrapped. The RuntimeException return type only lets callers write throw rethrow(...); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
